/*
 * Thin forwarders that register report listeners on ReportMsgApi, one setter per report kind; each
 * argument, null included, is passed through unchanged, so any clearing or replacing behaviour is
 * whatever ReportMsgApi does.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.api.ReportMsgApi

object KtReportMsgApi {

    fun setOnCloudReport(report: ReportMsgApi.OnCloudReport?) {
        ReportMsgApi.setOnCloudReport(report)
    }

    fun setOnHostReport(report: ReportMsgApi.OnHostReport?) {
        ReportMsgApi.setOnHostReport(report)
    }

    fun setOnHostLanSearchReport(report: ReportMsgApi.OnHostLanSearchReport?) {
        ReportMsgApi.setOnHostLanSearchReport(report)
    }

    fun setOnDeviceReport(report: ReportMsgApi.OnDeviceReport?) {
        ReportMsgApi.setOnDeviceReport(report)
    }

    fun setOnInfraredReport(report: ReportMsgApi.OnInfraredReport?) {
        ReportMsgApi.setOnInfraredReport(report)
    }
}
