package layoutchooser;

import com.ixtebex.common.ui.inflate.LazyView;

/** The input layout chooser menu; menuView is the menu of the input view bound last. */
public final class LayoutChooserController {
    public LazyView menuView;
}
