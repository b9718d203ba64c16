package app.receivers;

import org.json.JSONObject;

/** Takes the JSON object a request answered. */
public interface JsonReceiver {
  void receive(JSONObject json);
}
