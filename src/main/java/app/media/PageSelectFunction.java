/*
 * Callback bound to a StatusPreviewView receiver. It takes a page index as a Number, makes the
 * player visible and moves to that page.
 */
package app.media;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.c_2;

import functions.Callback;

import runtime.UnitValue;

import support.ParentAccessorBase;

public final class PageSelectFunction extends ParentAccessorBase implements Callback {
    public PageSelectFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override // functions.Callback
    public final Object invoke(final Object value) {
        int intValue = ((Number) value).intValue();
        StatusPreviewView statusPreviewView = (StatusPreviewView) this.receiver;
        statusPreviewView.setPlayerVisible(true);
        ViewPager2 viewPager2 = statusPreviewView.binding.content.pager;
        // A page the pager already shows is selected here directly, since the current index does
        // not change; other indexes go through the pager's c with false.
        if (viewPager2.getCurrentItem() == intValue) {
            statusPreviewView.onStatusSelected(intValue);
        } else {
            c_2 scrollState = viewPager2.M.a;
            viewPager2.c(intValue, false);
        }
        return UnitValue.INSTANCE;
    }
}
