/*
 * Outcome reported for a single page correction: success or failure.
 */
package jp.co.belbefen.mx_01_zh.viewmodel;

public enum CorrectionStatus {
    /** 補正成功 */
    SUCCESS,
    /** 補正失敗 */
    ERROR_CORRECTING
}
