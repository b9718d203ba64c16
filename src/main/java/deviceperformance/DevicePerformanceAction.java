package deviceperformance;

import com.ixtebex.settings.AppSettings;
import com.google.android.gms.internal.measurement.o2_2;

import i5.w_2;

import network.HttpResponse;

import nu.l_2;

import z1.u_2;

import zt.e0_2;

public final class DevicePerformanceAction implements l_2 {
    public final int kind;

    public DevicePerformanceAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object r) {
        // kind picks the behaviour. Each case casts r to its own type, so a mismatched argument
        // fails with ClassCastException. Kind 0 is the success callback of the device-performance
        // POST.
        switch (this.kind) {
            case 0: {
                HttpResponse response = (HttpResponse) r;
                response.getClass();
                o2_2.d(AppSettings.INSTANCE.prefs, "device_performance_sent_hardware_info", false);
                return e0_2.a;
            }
            case 1: {
                w_2 value = (w_2) r;
                value.getClass();
                return e0_2.a;
            }
            default: {
                int i = ((u_2) r).i;
                // True for every value of i except 2.
                return !(i == 2);
            }
        }
    }
}
