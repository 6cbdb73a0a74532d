/*
 * Pass-through facade over UdpApi: every call forwards its arguments and returns UdpApi's result
 * unchanged, so setup and teardown order and any state live in UdpApi.
 */
package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.IMqttServiceProvider
import com.taltatro.mqtt.sdk.api.UdpApi

object KtUdpApi {

    fun initUpd() {
        UdpApi.initUpd()
    }

    fun destroyUdp() {
        UdpApi.destroyUdp()
    }

    fun sendUdpMsg(msg: String) {
        UdpApi.sendUdpMsg(msg)
    }

    /**
     * Unlike the one-argument overload, this names the destination ip and port explicitly.
     */
    fun sendUdpMsg(msg: String, ip: String, port: Int) {
        UdpApi.sendUdpMsg(msg, ip, port)
    }

    fun getLanHostIds(): Set<String> {
        return UdpApi.getLanHostIds()
    }

    fun isMonitor(): Boolean {
        return UdpApi.isMonitor()
    }

    /**
     * Null is forwarded as is.
     */
    fun setMonitorCallback(monitorCallback: UdpApi.MonitorCallback?) {
        UdpApi.setMonitorCallback(monitorCallback)
    }

    fun setMqttServiceProvider(mqttServiceProvider: IMqttServiceProvider) {
        UdpApi.setMqttServiceProvider(mqttServiceProvider)
    }

    fun monitorNetworkWithNetworkType(isLan: Boolean) {
        UdpApi.monitorNetworkWithNetworkType(isLan)
    }

}
