package com.taltatro.mqtt.sdk.kotlin.api

import com.taltatro.mqtt.sdk.Sdk
import com.taltatro.mqtt.sdk.Sdk.HOST
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.api.AreaApi
import com.taltatro.mqtt.sdk.api.AutoApi
import com.taltatro.mqtt.sdk.api.LockApi
import com.taltatro.mqtt.sdk.api.ReportMsgApi
import com.taltatro.mqtt.sdk.api.SceneApi
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv
import com.taltatro.mqtt.sdk.bean.device.DeviceBindRecv
import com.taltatro.mqtt.sdk.bean.device.DeviceOta
import com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicReport
import com.taltatro.mqtt.sdk.kotlin.data.MqttResult
import com.taltatro.service.JavaMqttService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test

/** The Kotlin wrappers' suspend calls against the broker and the stand-in gateway (plain JVM). */
class KtApiTest {
    companion object {
        /**
         * A host id nothing on the broker answers for, used by the time-out and cancellation
         * cases.
         */
        private const val NOBODY = "NOHOST0001"

        /**
         * Set in the companion's initializer so the property holds before any coroutine in this
         * class runs.
         */
        init {
            // Recovering a stack trace probes android.os.Build, whose failed start in this plain JVM would
            // break the Robolectric tests that run after this one in the same JVM.
            System.setProperty("kotlinx.coroutines.stacktrace.recovery", "false")
        }

        @BeforeClass
        @JvmStatic
        fun connect() {
            val thread = Executors.newSingleThreadExecutor()
            // One executor thread delivers the SDK's messages; Sdk.connect skips its set-up if
            // another class already did it.
            Sdk.connect({ thread.execute(it) }, { JavaMqttService(it) }, { Sdk.pause() })
            // The cloud login is a suspend call, so it runs under runBlocking before any case
            // starts.
            runBlocking { KtCloudApi.login("13800000001") }
        }
    }

    /** Runs a case's calls, failing it rather than waiting for ever on a call that never returns. */
    private fun test(block: suspend CoroutineScope.() -> Unit) = runBlocking { withTimeout(40_000, block) }

    /**
     * Passes only when errorCode is "0", then returns recv, whose !! fails the case if a success
     * came without data.
     */
    private fun <T> assertOk(result: MqttResult<T>): T {
        assertEquals("0", result.errorCode)
        return result.recv!!
    }

    @Test
    fun hostCallsAnswerAndWrongPasswordFails() = test {
        assertEquals(HOST, KtHostApi.login(HOST, "123456").data!!.hostId)
        // editName's success data is Unit; getDetail below reads the new name back from the
        // gateway.
        assertEquals(Unit, KtHostApi.editName(HOST, "Kotlin home").data)
        assertEquals("Kotlin home", KtHostApi.getDetail(HOST).data!!.config[0].hostName)
        // A wrong password gives no data and the gateway's code 10002.
        val wrong = KtHostApi.login(HOST, "wrong")
        assertNull(wrong.data)
        assertEquals("10002", wrong.code)
    }

    @Test
    fun deviceListControlAndEmptyStatusRequest() = test {
        assertTrue(KtDeviceApi.getDeviceList(HOST).data!!.config.any { it.deviceId == "D0001" })
        // A successful control call leaves code null.
        assertNull(KtDeviceApi.control(HOST, "D0002", "0102", "01", "onoff", "1").code)
        // An empty id list yields -30004 with no data.
        val empty = KtDeviceApi.getStatus(HOST, emptyList())
        assertNull(empty.data)
        assertEquals("-30004", empty.code)
    }

    @Test
    fun cloudBackupsWifiDeviceRecordsAndTheFailureAsException() = test {
        assertNotNull(KtCloudApi.getWifiDeviceRecord(HOST, "W0001", 1).data)
        // Uploads, reads and deletes one backup; reading it again after the delete must throw.
        val id = KtCloudApi.uploadBackupData("kt", "kt.json", "{}").data!!.backupId
        KtCloudApi.getBackupDataDetail(id)
        KtCloudApi.deleteBackupData(id)
        try {
            KtCloudApi.getBackupDataDetail(id)
            fail("a deleted backup")
        } catch (e: MqttException) {
            assertEquals("10004", e.error.errorCode)
        }
    }

    @Test
    fun sceneMadeReadRunDeletedThenMissing() = test {
        val action = SceneApi.SceneActionBuilder().setDeviceId("D0002").setDeviceType("0102").setAttrId("onoff").setAttrValue("0")
        // The scene holds one action switching D0002 off; it is then found in the list by its
        // name.
        assertOk(KtSceneApi.edit(HOST, SceneApi.SceneBuilder(HOST).setName("Kotlin").setConfig(listOf(action))))
        // first throws if no scene named Kotlin came back, which fails the case.
        val scene = assertOk(KtSceneApi.getList(HOST)).config.first { it.name == "Kotlin" }
        assertEquals("D0002", assertOk(KtSceneApi.getDetail(HOST, scene.id)).config[0].actionList[0].deviceId)
        assertOk(KtSceneApi.control(HOST, scene.id))
        assertOk(KtSceneApi.delete(HOST, scene.id))
        val missing = KtSceneApi.getDetail(HOST, scene.id)
        assertNull(missing.recv)
        assertEquals("10004", missing.errorCode)
    }

    @Test
    fun autoListAndAnAutoWithoutCondition() = test {
        assertNotNull(assertOk(KtAutoApi.getList(HOST)))
        // An auto with a name but no condition fails with -30003 and no recv.
        val noCondition = KtAutoApi.edit(HOST, AutoApi.AutoBuilder().setName("Kotlin"))
        assertNull(noCondition.recv)
        assertEquals("-30003", noCondition.errorCode)
    }

    @Test
    fun areaFloorsAndAMissingRoom() = test {
        assertEquals("F1", assertOk(KtAreaApi.getFloorList(HOST)).config[0].id)
        val noRoom = KtAreaApi.editRoom(HOST, null)
        assertNull(noRoom.recv)
        assertEquals("-30003", noRoom.errorCode)
    }

    @Test
    fun rs485DevicesAnswer() = test {
        // Each setter is followed by a getter on the same device that reads the value back, e.g.
        // 22 set here, then tempSetting 22.
        assertOk(KtAirConditionerApi.setTemp(HOST, "D0004", "485AC", "0", "22"))
        assertEquals("22", assertOk(KtAirConditionerApi.getStatus(HOST, "D0004", "485AC", "0")).value.tempSetting)
        assertOk(KtAmmeterApi.configAddress(HOST, "D0007", "485AM", "1", 5))
        assertEquals("220", assertOk(KtElectricBoxApi.getStatus(HOST, "D0005", "485EB", "1")).value.voltage)
        assertNotNull(assertOk(KtBackgroundMusicApi.getLoopModel(HOST, "D0006", "485BM", "1")).value)
        assertOk(KtBackgroundMusicApi.setPlaySource(HOST, "D0006", "485BM", "1", "usb"))
        assertEquals("usb", assertOk(KtBackgroundMusicApi.getPlaySource(HOST, "D0006", "485BM", "1")).value)
        assertOk(KtSbkBackgroundMusicApi.controlPower(HOST, "D0006", "485BM", "1", true))
        // This result's recv type is itself nullable, so the value assertOk returns needs a
        // further !!.
        assertEquals("on", assertOk(KtSbkBackgroundMusicApi.getPowerStatus(HOST, "D0006", "485BM", "1"))!!.value)
        assertNotNull(assertOk(KtWiseBackgroundMusicApi.getPlayStatus(HOST, "D0006", "485BM", "1")))
    }

    @Test
    fun infraredAndNbLockAnswer() = test {
        assertOk(KtInfraredRepeaterApi.addSubDevice(HOST, "IR1", "T9", "TV"))
        assertNotNull(assertOk(KtInfraredRepeaterApi.getSubDeviceList(HOST, "IR1")))
        assertNotNull(assertOk(KtNBIoTLockApi.getState("NB1")))
    }

    @Test
    fun lockOpensTheDeviceGivenWithThePasswordCode() = test {
        val reports = LinkedBlockingQueue<DeviceStateRecv>()
        // Registered before openLock so the state report that follows cannot arrive unheard; only
        // onStatusReport records anything.
        KtReportMsgApi.setOnDeviceReport(object : ReportMsgApi.OnDeviceReport {
            override fun onStatusReport(status: DeviceStateRecv) { reports.add(status) }
            override fun onDelete(from: String?, device: DeviceAdd2HostRecv.AddDevice?) {}
            override fun onAdd(from: String?, device: DeviceAdd2HostRecv.AddDevice?) {}
            override fun onGetStatusReport(states: MutableList<DeviceStateRecv>?) {}
            override fun onBackgroundMusicReport(report: BackgroundMusicReport?) {}
            override fun onOta(report: DeviceOta.Report?) {}
            override fun onOfflineMutualControlSettingReport(recv: DeviceBindRecv?) {}
            override fun onSensorStatusReport(recv: DeviceSensorReportRecv?) {}
        })
        assertOk(KtLockApi.openLock(HOST, "D0008", "0A01", "01", "123456"))
        // poll waits up to 10 s and returns null on timeout, which !! turns into a failure.
        val report = reports.poll(10, TimeUnit.SECONDS)!!
        assertEquals("D0008", report.id)
        // The report for D0008 carries in onOrOff the value LockApi.lockPasswordXor gives for the
        // password sent.
        assertEquals(LockApi.lockPasswordXor("123456"), report.onOrOff)
    }

    @Test
    fun unansweredCallsFailWithTheTimeout() = test {
        // Nothing answers NOHOST0001, nor a cloud topic that no server takes.
        TaltatroMqtt.getInstance().setCustomCloudTopic("NOCLOUD")
        // All nine calls run as concurrent async children, so their time-outs overlap and the case
        // fits within test()'s 40 s.
        val calls = listOf(
            async { KtAirConditionerApi.getStatus(NOBODY, "D0004", "485AC", "0") },
            async { KtAmmeterApi.configAddress(NOBODY, "D0007", "485AM", "1", 5) },
            async { KtElectricBoxApi.getStatus(NOBODY, "D0005", "485EB", "1") },
            async { KtBackgroundMusicApi.getVolume(NOBODY, "D0006", "485BM", "1") },
            async { KtSbkBackgroundMusicApi.getPowerStatus(NOBODY, "D0006", "485BM", "1") },
            async { KtWiseBackgroundMusicApi.getPlayStatus(NOBODY, "D0006", "485BM", "1") },
            async { KtInfraredRepeaterApi.getSubDeviceList(NOBODY, "IR1") },
            async { KtLockApi.openLock(NOBODY, "D0008", "0A01", "01", "123456") },
            async { KtNBIoTLockApi.getState("NB1") },
        ).awaitAll()
        // Puts the cloud topic back to Server001 before the checks, so a failing assertion cannot
        // leave later cases on NOCLOUD.
        TaltatroMqtt.getInstance().setCustomCloudTopic("Server001")
        for (result in calls) {
            assertNull(result.recv)
            // -30001 is the same code the silent host gets in ParserErrorPathsTest.
            assertEquals("-30001", result.errorCode)
        }
    }

    @Test
    fun cancellingACallRemovesItsCallback() = test {
        // The parser singleton is reached through its holder's INSTANCE field, and its
        // pendingRequests map through reflection, to see which requests await replies.
        val parser = Class.forName("com.taltatro.mqtt.sdk.MessageParser\$InstanceHolder").getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.get(null)
        val pending = parser.javaClass.getDeclaredField("pendingRequests").apply { isAccessible = true }.get(parser) as Map<*, *>
        // Copied through the keys' iterator: the timer drops expired entries meanwhile, which toSet() can't take.
        val before = HashSet(pending.keys)
        // UNDISPATCHED runs the call on this thread up to its first suspension, so its request is
        // already in pendingRequests when launch returns.
        val call = launch(start = CoroutineStart.UNDISPATCHED) { KtDeviceApi.getDeviceList(NOBODY) }
        val sent = pending.keys - before
        // Exactly one new key ties the entry to this call, with no unrelated request slipping in.
        assertEquals(1, sent.size)
        // Cancelling must remove the entry; NOBODY never answers, so no reply can remove it
        // instead.
        call.cancelAndJoin()
        assertFalse(pending.keys.containsAll(sent))
    }
}
