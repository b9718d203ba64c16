/*
 * Screen that fetches a JSON array of options from the URL stored under the remote config key
 * tiles_testing_options_json_url, then shows one of three view groups for loading, error or
 * success. onCreate binds the layout, wires the touch handler and the retry button, and starts
 * loadOptions. loadOptions shows the loading group and queues a tagged GET request, passing it a
 * TilesTestingCallbacks and a TilesTestingLoadListener that each hold this activity. onDestroy
 * cancels by the same tag and clears lastQuery.
 */
package com.ixtebex.vellabex.testing;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import checks.Preconditions;

import com.clusterdev.malayalamkeyboard.R;

import config.RemoteConfig;

import app.billing.ui.DialogClickListener;
import app.ui.TilesTestingBinding;

import editor.EditorInfoWrapper;

import java.util.Collections;

import network.ContentType;
import network.HttpClients;
import network.HttpMethod;
import network.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;

import app.vellabex.testing.TilesTestingCallbacks;
import app.vellabex.testing.TilesTestingLoadListener;

import utils.AccessibilityUtils;
import utils.RequestExecutor;
import utils.ViewUtils;

/**
 * Activity for testing promoted tiles with options loaded from a remotely configured URL.
 */
public final class TilesTestingActivity extends AppCompatActivity {
    /**
     * Attached to every load request so onDestroy can cancel them by this one value.
     */
    public static final String TILE_ACTIVITY_LOAD_REQ_TAG = "TilesTestingActivity";
    /**
     * Static, so it outlives any single instance; onDestroy resets it to empty.
     */
    public static String lastQuery = "";
    public TilesTestingBinding binding;

    /**
     * Selects which single group showState makes visible.
     */
    public enum LoadState {
        SUCCESS,
        LOADING,
        ERROR,
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of any content view.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_tiles_testing, null, false);
        // Bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.btnRetry;
        Button retryButton = (Button) ViewBindings.findChildViewById(view, R.id.btnRetry);
        if (retryButton != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.editText;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editText);
            if (editText != null) {
                missingId = R.id.errorGroup;
                Group errorGroup = (Group) ViewBindings.findChildViewById(view, R.id.errorGroup);
                if (errorGroup != null) {
                    missingId = R.id.loadingGroup;
                    Group loadingGroup = (Group) ViewBindings.findChildViewById(view, R.id.loadingGroup);
                    if (loadingGroup != null) {
                        missingId = R.id.progressBar;
                        // Only checked for presence; the binding does not keep the progress bar.
                        if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar) != null) {
                            missingId = R.id.spinner;
                            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner);
                            if (spinner != null) {
                                missingId = R.id.successGroup;
                                Group successGroup = (Group) ViewBindings.findChildViewById(view, R.id.successGroup);
                                if (successGroup != null) {
                                    binding = new TilesTestingBinding(root, retryButton, editText, errorGroup,
                                            loadingGroup, spinner, successGroup);
                                    setContentView(root);
                                    // A touch outside the field hides the keyboard.
                                    ViewUtils.setTouchHandler(binding.root, (touched, event) -> {
                                        AccessibilityUtils.apply(this);
                                        return false;
                                    });
                                    binding.editText.clearFocus();
                                    EditorInfoWrapper.tag(binding.editText, "tiles_tester_edit_text_field");
                                    ViewUtils.setClickListener(binding.retryButton, new DialogClickListener(2, this));
                                    // Runs only after the binding exists and the content view is
                                    // set, since showState reads the binding's groups.
                                    loadOptions();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; missingId then names the first view that was
        // not found.
        Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        lastQuery = "";
        HttpClients client = HttpClients.shared();
        // The cancel goes through RequestExecutor, the same path loadOptions uses to enqueue.
        RequestExecutor.enqueue(() -> client.cancel(TILE_ACTIVITY_LOAD_REQ_TAG));
    }

    public final void showState(LoadState state) {
        // Exactly one group is VISIBLE; the other two are GONE and take no layout space.
        binding.successGroup.setVisibility(state == LoadState.SUCCESS ? View.VISIBLE : View.GONE);
        binding.errorGroup.setVisibility(state == LoadState.ERROR ? View.VISIBLE : View.GONE);
        binding.loadingGroup.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }

    public final void loadOptions() {
        showState(LoadState.LOADING);
        // Shares TILE_ACTIVITY_LOAD_REQ_TAG with onDestroy. The options are a JSON array.
        HttpRequest<JSONArray> request = new HttpRequest<>(
                HttpMethod.GET,
                RemoteConfig.getString("tiles_testing_options_json_url"),
                null,
                ContentType.JSON,
                Collections.emptyMap(),
                TILE_ACTIVITY_LOAD_REQ_TAG,
                null,
                10_000L,
                10_000L,
                10_000L,
                0L,
                body -> {
                    try {
                        // The body is cast to String and parsed as an array; a JSONException is
                        // rethrown as an unchecked IllegalArgumentException.
                        return new JSONArray((String) body);
                    } catch (JSONException e) {
                        throw new IllegalArgumentException(e);
                    }
                },
                new TilesTestingCallbacks(this),
                new TilesTestingLoadListener(this));
        HttpClients client = HttpClients.shared();
        // The request is handed to the shared client through RequestExecutor rather than being
        // enqueued directly.
        RequestExecutor.enqueue(() -> client.enqueue(request));
    }
}
