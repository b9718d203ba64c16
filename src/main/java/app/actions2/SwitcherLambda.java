/*
 * Function object that acts by its type. Type 0 picks an input layout mode for the switcher
 * adapter. Type 1 deletes the sticker shown in a preview and closes its dialogs. Any other type
 * sends photo theme metadata when it is given true. Each branch casts target and argument to the
 * classes it needs, so a mismatched pair throws ClassCastException, and each branch returns
 * Unit.INSTANCE.
 */
package app.actions2;

import android.view.View;

import com.ixtebex.analytics.customphototheme.PhotoThemeMetadata;

import utils.RequestExecutor;

import dialogs.DialogType;

import errorhandling.ErrorCallback;

import app.backend.SupabaseHeaders;

import network.ContentType;
import network.HttpClient;
import network.HttpClientFactory;
import network.HttpMethod;
import network.HttpRequest;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import java.util.Map;

import work.ResponseMapper;

import network.ResponseHandler;

import photothemes.MetadataSerializer;
import photothemes.SuccessCallback;

import sticker.StickerPreviewCallback;
import sticker.StickerPreviewPresenter;

import requesttasks.RequestTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback selected by {@code type}: selects an input layout mode in the switcher, deletes a
 * previewed sticker, or uploads photo theme analytics.
 */
public final class SwitcherLambda implements Function1 {
  public final int type;
  public final Object target;

  public SwitcherLambda(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (type) {
      case 0: {
        InputMethodSwitcherAdapter adapter = (InputMethodSwitcherAdapter) target;
        InputLayoutMode mode = (InputLayoutMode) arg;
        mode.getClass();

        // The mode is handed on first, then positions 1 through modes.size() are rebound so each
        // mode row's radio button re-reads isSelected; e.g. 4 modes refresh positions 1 to 4.
        adapter.onModeSelected.invoke(mode);

        int size = adapter.modes.size();
        adapter.notifyItemRangeChanged(1, size, null);
        return Unit.INSTANCE;
      }
      case 1: {
        StickerPreviewPresenter presenter = (StickerPreviewPresenter) target;

        ((View) arg).getClass();
        StickerPreviewCallback callback = presenter.callback;

        // Deletion, list refresh and the closing of both sticker dialogs run in that order, on the
        // presenter's callback and keyboard.
        callback.deleteSticker(presenter);
        callback.refresh();

        DeshSoftKeyboard svc = presenter.keyboard;

        svc.dialogManager.dismiss(DialogType.StickerPreviewDeleteDialog);
        svc.dialogManager.dismiss(DialogType.StickerMoreActionsDialog);
        return Unit.INSTANCE;
      }
      default: {
        PhotoThemeMetadata metadata = (PhotoThemeMetadata) target;
        Object object = arg;

        // A false argument ends here without sending; a null argument throws NullPointerException
        // on unboxing.
        if (!((Boolean) object).booleanValue()) {
          return Unit.INSTANCE;
        }

        ResponseHandler handler = new ResponseHandler(2);

        HttpMethod httpMethod = HttpMethod.POST;

        ContentType contentType = ContentType.JSON;

        MetadataSerializer serializer = new MetadataSerializer(metadata);

        httpMethod.supportsBody();
        // The body is encoded from a serializer over the metadata and sent as JSON with a POST.
        HttpRequest.Body.BodyEncoder body = new HttpRequest.Body.BodyEncoder(serializer);

        Object headers = SupabaseHeaders.jsonPreferHeaders;
        headers.getClass();

        ResponseMapper mapper = new ResponseMapper(1);

        SuccessCallback onSuccess = new SuccessCallback(handler);

        ErrorCallback onError = new ErrorCallback(1, handler);

        httpMethod.supportsBody();
        // The request carries the shared JSON headers, a fixed tag and fixed timing values, along
        // with the mapper and the success and error callbacks, which both wrap one response
        // handler.
        HttpRequest request = new HttpRequest<>(httpMethod, "https://photothemes.example/rest/v1/photo_themes", body, contentType, (Map) headers, "CustomPhotoThemeAnalytics", null, 2500L, 10000L, 10000L, 0L, mapper, onSuccess, onError);

        HttpClient client = HttpClientFactory.getClient();
        client.getClass();

        // Execution is left to RequestExecutor, with the client from HttpClientFactory.
        RequestExecutor.execute(new RequestTask(request, 1, client));
        return Unit.INSTANCE;
      }
    }
  }
}
