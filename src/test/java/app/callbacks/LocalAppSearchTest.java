package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import com.ixtebex.vellabex.LocalAppModel;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tiles' local app search: launcher apps are cached, then found by a word of their label. */
@RunWith(RobolectricTestRunner.class)
public class LocalAppSearchTest {
    @Test
    public void cachedLauncherAppIsFoundByTheStartOfAWordOfItsLabel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Main");
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.addActivityIfNotPresent(maps).nonLocalizedLabel = "Street Maps";
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(maps, launcher);
        LocalAppTileProvider provider =
                new LocalAppTileProvider(context, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> provider.cacheLocalApps(c));
        List<LocalAppModel> found =
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> provider.search("ma", c));
        List<LocalAppModel> inside =
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> provider.search("aps", c));

        assertTrue(provider.getPrefsStore().localCachePrefs.getBoolean("has_cached", false));
        assertEquals(1, found.size());
        assertEquals("Street Maps", found.get(0).getAppLabel());
        assertEquals("com.example.maps", found.get(0).getPackageName());
        assertTrue(inside.isEmpty());
    }
}
