/*
 * Selects which sampling configs apply, from the remote list under rcdKey plus one built from the
 * default rate and mode. Each config is tested on its own, first against its group list, then by a
 * session draw or an installation-id hash through PercentageSampler. Passing configs are returned
 * in list order.
 */
package analytics2;

import au.a0_2;
import au.y_2;

import com.ixtebex.analytics.common.SamplingConfig;
import com.ixtebex.settings.AppSettings;

import errors.Unreachable;

import java.util.ArrayList;
import java.util.List;

import utils.ConfigListReader;

public final class SamplingConfigFilter {

    public static final SamplingConfigFilter INSTANCE = new SamplingConfigFilter();

    public static ArrayList filterSamplingConfigs(String group, double defaultSamplingRate, SamplingMode defaultSamplingMode, String rcdKey, ConfigListReader remoteConfig) {
        SamplingConfig defaultConfig = new SamplingConfig(defaultSamplingRate, "default", defaultSamplingMode, null, null, null, 56, null);
        Object result;
        try {
            // A throwing read is caught and, through the null check below, treated as an empty
            // configured list.
            result = (List) remoteConfig.read(rcdKey);
        } catch (Throwable th) {
            result = new zt.p_2.a_2(th);
        }
        List configured = (List) (result instanceof zt.p_2.a_2 ? null : result);
        // The default config is always appended after the configured ones.
        ArrayList<SamplingConfig> list = y_2.R(configured == null ? a0_2.x : configured, defaultConfig);
        ArrayList arrayList = new ArrayList();
        for (SamplingConfig samplingConfig : list) {
            double samplingRate = samplingConfig.samplingRate;
            List<String> samplingGroups = samplingConfig.samplingGroups;
            boolean sampled;
            // A null group list lets the config apply to every group; otherwise the current group
            // must be listed.
            if (samplingGroups != null && !samplingGroups.contains(group)) {
                sampled = false;
            } else {
                SamplingMode samplingMode = samplingConfig.samplingMode;
                // A config without its own mode inherits the caller's default.
                if (samplingMode == null) {
                    samplingMode = defaultSamplingMode;
                }
                switch (samplingMode) {
                    case SESSION:
                        sampled = PercentageSampler.isSessionSampled(samplingRate);
                        break;
                    case USER:
                        PercentageSampler percentageSampler = PercentageSampler.INSTANCE;
                        // Every config hashes the same key, so user-mode results nest: an
                        // installation accepted at 10 is accepted at any higher rate.
                        String installationId = AppSettings.INSTANCE.getInstallationId();
                        sampled = percentageSampler.isPartOfSampling("AnalyticsSampling", installationId, samplingRate);
                        break;
                    default:
                        Unreachable.fail();
                        return null;
                }
            }
            if (sampled) {
                arrayList.add(samplingConfig);
            }
        }
        return arrayList;
    }
}
