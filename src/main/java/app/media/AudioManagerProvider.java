/*
 * Returns a value chosen by kind. Kind 0 looks up the "audio" system service through the target
 * StatusPreviewView's context. Any other kind hides the target KeyboardTopSectionView with
 * View.GONE and returns Unit. The target's type has to match the kind, or the cast throws.
 */
package app.media;

import android.media.AudioManager;
import android.view.View;

import com.ixtebex.topview.KeyboardTopSectionView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AudioManagerProvider implements Function0<Object> {
    public final int kind;
    public final Object target;

    public AudioManagerProvider(int i10, Object obj) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object systemService = ((StatusPreviewView) this.target).context.getSystemService("audio");
                systemService.getClass();
                return (AudioManager) systemService;
            default:
                ((KeyboardTopSectionView) this.target).setVisibility(View.GONE);
                return Unit.INSTANCE;
        }
    }
}
