/*
 * Serves three unrelated callbacks chosen by kind, and each reads first and second as different
 * types. Kind 0 places measured children in a placement scope. Kind 1 publishes a vertical
 * position for a settings key into the fragment's LiveData. Any other kind inserts a session row
 * through the DAO's insert adapter on the given connection. Every branch returns Unit.
 */
package app.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.layout.Placeable;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import usage.Session;
import usage.SessionDaoImpl;
import app.settings2.SettingsBaseFragment;
import app.settings2.SettingsItemView;
import unit.PackedOffset;

public final class LayoutBlock implements Function1 {
    public final Object first;
    public final int kind;
    public final Object second;

    public LayoutBlock(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        ArrayList arrayList;
        ViewGroup viewGroup;
        View view;
        switch (this.kind) {
            case 0:
                // For kind 0, first holds pairs of a placeable and a fixed PackedOffset, and
                // second holds pairs of a placeable and an optional offset provider. Either list
                // may be null and is then skipped.
                List list = (List) this.first;
                List list2 = (List) this.second;
                Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Pair timestampedWord = (Pair) list.get(i);
                        long offset = ((PackedOffset) timestampedWord.getSecond()).packedValue;
                        // Unpacks x from the high 32 bits and y from the low 32, so (11 << 32) | 3
                        // places the child at (11, 3). The int cast of the low half restores a
                        // negative y.
                        layout.placeRelative((Placeable) timestampedWord.getFirst(), (int) (offset >> 32), (int) offset, 0f);
                    }
                }
                if (list2 != null) {
                    int size2 = list2.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        Pair timestampedWord2 = (Pair) list2.get(i2);
                        Placeable placeable = (Placeable) timestampedWord2.getFirst();
                        Function0 action = (Function0) timestampedWord2.getSecond();
                        // A missing provider places the child at the origin. A present one is
                        // called at this moment, so its offset can differ from the one it had when
                        // the child was measured.
                        long offset2 = action != null ? ((PackedOffset) action.invoke()).packedValue : 0L;
                        layout.placeRelative(placeable, (int) (offset2 >> 32), (int) offset2, 0f);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                SettingsBaseFragment fragment = (SettingsBaseFragment) this.first;
                View view2 = (View) this.second;
                String key = (String) obj;
                MutableLiveData items = fragment.state;
                // Keys outside SETTINGS_KEYS reset the value to 0. Only keys inside the set
                // require second to be a SettingsItemView inside a ViewGroup.
                if (SettingsBaseFragment.SETTINGS_KEYS.contains(key)) {
                    SettingsItemView settingsItemView = (SettingsItemView) view2;
                    ViewParent parent = settingsItemView.getView().getParent();
                    viewGroup = (ViewGroup) parent;
                    int indexOfChild = viewGroup.indexOfChild(settingsItemView.getView());
                    // Candidates run from the previous sibling down to index 0, so index 3 yields
                    // children 2, 1, 0. For index 0 the range holds only child 0, which is the
                    // item itself.
                    int max = Math.max(indexOfChild - 1, 0);
                    IntProgression until = IntProgression.Companion.fromClosedRange(max, 0, -1);
                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(until, 10));
                    Iterator iterator = until.iterator();
                    while (((IntProgressionIterator) iterator).hasNext()) {
                        arrayList.add(viewGroup.getChildAt(((IntIterator) iterator).nextInt()));
                    }
                    // First visible sibling above this item, walking upwards.
                    Iterator it2 = arrayList.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            view = null;
                            break;
                        }
                        view = (View) it2.next();
                        // A match must be both visible (visibility 0) and not enabled; visible
                        // views that are enabled are passed over.
                        if (view.getVisibility() == 0 && !view.isEnabled()) {
                            break;
                        }
                    }
                    View view3 = view;
                    // With no match, the item's own top is published.
                    items.setValue(view3 != null ? view3.getTop() : settingsItemView.getView().getTop());
                } else {
                    items.setValue(0);
                }
                return Unit.INSTANCE;
            default:
                SessionDaoImpl dao = (SessionDaoImpl) this.first;
                Session entity = (Session) this.second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Inserts the session on the connection handed to this call rather than on one
                // held by the DAO.
                dao.insertAdapter.insert(connection, entity);
                return Unit.INSTANCE;
        }
    }
}
