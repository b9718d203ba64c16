/*
 * Carries the saved state of a suspended StorageManagementViewModel.getItem call. r stores the
 * value it resumes with in result and ORs Integer.MIN_VALUE into label, which sets the sign bit
 * and keeps the low bits. It then calls getItem again with this object and null for the other two
 * arguments.
 */
package app.storage;

import com.ixtebex.storage.StorageManagementViewModel;

@fu.e_2(c = "com.ixtebex.storage.StorageManagementViewModel", f = "StorageManagementViewModel.kt", l = {124}, m = "getItem", v = 1)
public final class GetItemContinuation extends fu.c_2 {
    public Long spilledLong;
    public StorageItemType spilledType;
    public Object result;
    public int label;
    public final StorageManagementViewModel viewModel;

    public GetItemContinuation(StorageManagementViewModel storageManagementViewModel, fu.c_2 continuation) {
        super(continuation);
        this.viewModel = storageManagementViewModel;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getItem(null, null, this);
    }
}
