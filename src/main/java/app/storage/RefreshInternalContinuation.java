/*
 * Holds the state of a suspended StorageManagementViewModel.refreshInternal call: three list
 * fields, an int field, the resumed value and a label. r saves the resumed value and sets label's
 * sign bit with Integer.MIN_VALUE while keeping its low bits. It then calls the static
 * refreshInternal again with the view model and this object.
 */
package app.storage;

import com.ixtebex.storage.StorageManagementViewModel;

import java.util.List;

@fu.e_2(c = "com.ixtebex.storage.StorageManagementViewModel", f = "StorageManagementViewModel.kt", l = {51, 52, 54, 55, 56, 58, 59, 61, 62, 63, 65, 66, 68, 70}, m = "refreshInternal", v = 1)
public final class RefreshInternalContinuation extends fu.c_2 {
    public List firstList;
    public List secondList;
    public List thirdList;
    public int spilledInt;
    public Object result;
    public int label;
    public final StorageManagementViewModel viewModel;

    public RefreshInternalContinuation(StorageManagementViewModel storageManagementViewModel, fu.c_2 continuation) {
        super(continuation);
        this.viewModel = storageManagementViewModel;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StorageManagementViewModel.refreshInternal(this.viewModel, this);
    }
}
