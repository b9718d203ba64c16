package deviceperformance;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import au.a0_2;
import au.b0_2;
import au.o_2;

import com.ixtebex.common.utils.DeviceCpuCapabilities;
import com.ixtebex.settings.AppSettings;

import fv.e0_2;

import ime.KeyboardService;

import java.io.File;
import java.util.List;
import java.util.Map;

import nu.p_2;

import org.json.JSONObject;

import vu.k_2;

import zt.q_2;

/**
 * Builds the hardware description for DevicePerformanceAnalytics.cachedHardwareInfo. The result is
 * stored in preferences, so later starts parse it instead of probing /proc and /sys again.
 */
@fu.e_2(c = "com.ixtebex.analytics.deviceperformance.DevicePerformanceAnalytics$startSession$2", f = "DevicePerformanceAnalytics.kt", l = {}, m = "invokeSuspend", v = 1)
public final class DevicePerformanceSessionCoroutine extends fu.i_2 implements p_2 {
    public final KeyboardService owner;

    public DevicePerformanceSessionCoroutine(KeyboardService owner, du.f_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object m(Object p2, Object p3) {
        e0_2 coroutineScope = (e0_2) p2;
        return ((DevicePerformanceSessionCoroutine)this.p((du.f_2)p3, coroutineScope)).r(zt.e0_2.a);
    }

    @Override
    public final du.f_2 p(du.f_2 continuation, Object value) {
        return new DevicePerformanceSessionCoroutine(this.owner, continuation);
    }

    @Override
    public final Object r(Object result) {
        eu.a_2 suspended = eu.a_2.COROUTINE_SUSPENDED;
        q_2.b(result);
        DevicePerformanceAnalytics analytics = DevicePerformanceAnalytics.INSTANCE;
        ThemeAdapter themeAdapter = ThemeAdapter.INSTANCE;
        Context appContext = owner.getApplicationContext();
        appContext.getClass();
        themeAdapter.getClass();
        SharedPreferences prefs = AppSettings.INSTANCE.prefs;
        JSONObject hardwareInfo = null;
        // A stored v2 entry ends the work here. Text that fails to parse falls through to fresh
        // collection, whose result then replaces it. ThemeAdapter.enrich runs on both paths.
        String cachedJson = prefs.getString("device_performance_hardware_v2", null);
        if (cachedJson != null) {
            Object parsed;
            try {
                parsed = new JSONObject(cachedJson);
            } catch (Throwable t) {
                parsed = new zt.p_2.a_2(t);
            }
            JSONObject localJson = (JSONObject) (parsed instanceof zt.p_2.a_2 ? null : parsed);
            if (localJson != null) {
                ThemeAdapter.enrich(localJson);
                hardwareInfo = localJson;
                DevicePerformanceAnalytics.cachedHardwareInfo = hardwareInfo;
                return zt.e0_2.a;
            }
        }

        // Each probe below is wrapped, so a failure yields null or an empty default for that field
        // instead of aborting the whole description.
        Object cpuInfoResult;
        try {
            cpuInfoResult = ku.g_2.m(new File("/proc/cpuinfo"));
        } catch (Throwable t) {
            cpuInfoResult = new zt.p_2.a_2(t);
        }
        String cpuInfo = (String) (cpuInfoResult instanceof zt.p_2.a_2 ? null : cpuInfoResult);

        Object cpuSpecsResult;
        try {
            vu.h_2 cpuDirs = vu.d_2.a;
            try {
                // listFiles returns null for an unreadable directory. In that case, on an empty
                // array, or on any exception, cpuDirs stays vu.d_2.a.
                File[] files = new File("/sys/devices/system/cpu").listFiles();
                if (files != null) {
                    cpuDirs = k_2.i(files.length == 0 ? cpuDirs : new o_2(files), new DeleteFontContinuation());
                }
            } catch (Throwable ignored) {
            }
            // Kind 0 casts each element to Integer, so the sequence must yield CPU indices. Any
            // failure falls back to a0_2.x.
            MultiTaskAction toCpuSpec = new MultiTaskAction(0, themeAdapter);
            cpuSpecsResult = k_2.k(new vu.o_2<>(cpuDirs, toCpuSpec));
        } catch (Throwable t) {
            cpuSpecsResult = new zt.p_2.a_2(t);
        }
        List cpuSpecs = (List) (cpuSpecsResult instanceof zt.p_2.a_2 ? null : cpuSpecsResult);
        if (cpuSpecs == null)
            cpuSpecs = a0_2.x;

        Object memoryResult;
        try {
            ActivityManager activityManager = appContext.getSystemService(ActivityManager.class);
            bu.d_2 memory = new bu.d_2<>();
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            ((ActivityManager) appContext.getSystemService("activity")).getMemoryInfo(info);
            // Bytes to whole MiB, rounding down: 8,589,934,592 becomes 8192.
            memory.put("total_ram_mb", info.totalMem / 1048576L);
            Object memoryClass;
            try {
                memoryClass = activityManager.getMemoryClass();
            } catch (Throwable t) {
                memoryClass = new zt.p_2.a_2(t);
            }
            memory.put("memory_class_mb", memoryClass instanceof zt.p_2.a_2 ? null : memoryClass);
            Object lowRamDevice;
            try {
                lowRamDevice = activityManager.isLowRamDevice();
            } catch (Throwable t) {
                lowRamDevice = new zt.p_2.a_2(t);
            }
            memory.put("low_ram_device", lowRamDevice instanceof zt.p_2.a_2 ? null : lowRamDevice);
            memoryResult = memory.b();
        } catch (Throwable t) {
            memoryResult = new zt.p_2.a_2(t);
        }
        Map memoryMap = (Map) (memoryResult instanceof zt.p_2.a_2 ? null : memoryResult);
        Map map = memoryMap == null ? b0_2.x : memoryMap;

        bu.d_2 builder = new bu.d_2<>();
        builder.put("manufacturer", Build.MANUFACTURER);
        builder.put("model", Build.MODEL);
        String[] abis = Build.SUPPORTED_64_BIT_ABIS;
        abis.getClass();
        builder.put("supported_64_bit_abis", au.p_2.M(abis));
        builder.put("available_processors", Runtime.getRuntime().availableProcessors());
        builder.put("cpu_capability", DeviceCpuCapabilities.INSTANCE.getCapability());
        // Null when /proc/cpuinfo cannot be read.
        builder.put("cpuinfo", cpuInfo);
        builder.put("memory", map);
        builder.put("cpuSpecs", cpuSpecs);
        bu.d_2 hardwareMap = builder.b();
        try {
            JSONObject json = new JSONObject(hardwareMap);
            ThemeAdapter.enrich(json);
            SharedPreferences.Editor editorEdit = prefs.edit();
            // The unversioned key is removed in the same edit that writes the v2 entry.
            editorEdit.remove("device_performance_hardware");
            editorEdit.putString("device_performance_hardware_v2", json.toString());
            editorEdit.apply();

            hardwareInfo = json;
        } catch (Throwable ignored) {
        }
        // If building or saving the JSON failed, null is stored here, and flushSession posts
        // nothing until a later start succeeds.
        DevicePerformanceAnalytics.cachedHardwareInfo = hardwareInfo;
        return zt.e0_2.a;
    }
}
