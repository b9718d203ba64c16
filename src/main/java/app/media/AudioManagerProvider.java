package app.media;

import android.media.AudioManager;

import com.ixtebex.topview.TopSectionController;

import functions.Action;

import runtime.UnitValue;

public final class AudioManagerProvider implements Action {
    public final int kind;
    public final Object target;

    public AudioManagerProvider(int i10, Object obj) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getClass throws on a null service, so a missing audio service fails here instead
                // of at a later use.
                Object systemService = ((StatusPreviewView) this.target).context.getSystemService("audio");
                systemService.getClass();
                return (AudioManager) systemService;
            // Any nonzero kind hides the top section and returns the unit value.
            default:
                ((TopSectionController) this.target).setShown(false);
                return UnitValue.INSTANCE;
        }
    }
}
