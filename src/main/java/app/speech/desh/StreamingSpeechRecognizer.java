package app.speech.desh;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import recognition.RecognitionListener;

/**
 * The socket to the speech server: audio goes out as binary frames; the server answers with JSON
 * text frames, {"partial": text} while it listens and {"alternatives": [{"text": ...}]} for the
 * final result. Socket failures are reported as error 2 (network) and close the recognizer.
 */
public final class StreamingSpeechRecognizer extends WebSocketListener {
   private static final OkHttpClient client = new OkHttpClient();
   private static final Gson gson = new Gson();

   public final String endpoint;
   public RecognitionListener listener;
   /** Set once the audio ended; no more audio is sent. */
   public boolean stopped;
   public WebSocket session;
   public CoroutineScope scope;
   public final SocketErrorHandler exceptionHandler = new SocketErrorHandler(this);
   private final Handler mainHandler = new Handler(Looper.getMainLooper());

   public StreamingSpeechRecognizer(String endpoint, RecognitionListener listener) {
      this.endpoint = endpoint;
      this.listener = listener;
   }

   public void connect() {
      Request request;
      try {
         request = new Request.Builder().url(endpoint).build();
      } catch (IllegalArgumentException e) {
         // No usable endpoint is configured: as a socket that can't connect.
         exceptionHandler.handleException(scope.getCoroutineContext(), new IOException(e));
         return;
      }
      session = client.newWebSocket(request, this);
   }

   public void sendAudio(byte[] chunk) {
      WebSocket socket = session;
      if (socket != null && !stopped) {
         socket.send(ByteString.of(chunk));
      }
   }

   public void notifyError(int errorCode) {
      mainHandler.post(new ErrorNotifier(this, errorCode));
   }

   public void close() {
      WebSocket socket = session;
      session = null;
      if (socket != null) {
         socket.cancel();
      }
      CoroutineScope current = scope;
      scope = null;
      if (current != null) {
         CoroutineScopeKt.cancel(current, null);
      }
   }

   @Override
   public void onOpen(WebSocket webSocket, Response response) {
      launchOnMain(webSocket, new OnResponseContinuation(this, null));
   }

   @Override
   public void onMessage(WebSocket webSocket, String text) {
      SpeechResponse response = gson.fromJson(text, SpeechResponse.class);
      if (response.hasPartial()) {
         launchOnMain(webSocket, new OnMessageResultContinuation(this, response, null));
      } else {
         launchOnMain(webSocket, new OnMessageErrorContinuation(this, response, null));
      }
   }

   @Override
   public void onFailure(WebSocket webSocket, Throwable t, Response response) {
      CoroutineScope current = scope;
      if (webSocket == session && current != null) {
         exceptionHandler.handleException(current.getCoroutineContext(), t);
      }
   }

   /** Only the current socket's callbacks reach the listener. */
   private void launchOnMain(WebSocket webSocket, kotlin.jvm.functions.Function2 block) {
      CoroutineScope current = scope;
      if (webSocket == session && current != null) {
         BuildersKt.launch(current, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
      }
   }
}
