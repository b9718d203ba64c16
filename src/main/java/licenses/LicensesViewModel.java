/*
 * Holds the licenses list for the screen. The constructor starts LoadLibsCoroutine on the IO
 * dispatcher in the view model's scope, and the coroutine posts its result to mutableLicenses.
 * Until then the value stays null, which LicensesListObserver shows as loading.
 */
package licenses;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.Dispatchers;

import java.util.List;

import com.mikepenz.aboutlibraries.entity.Library;

public final class LicensesViewModel extends AndroidViewModel {

    public final MutableLiveData<List<Library>> mutableLicenses = new MutableLiveData<>(null);

    public final MutableLiveData<List<Library>> licenses = mutableLicenses;



    public LicensesViewModel(Application application) {
        super(application);

        // Offload async work to a coroutine
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new LoadLibsCoroutine(this, null), 2);
    }
}
