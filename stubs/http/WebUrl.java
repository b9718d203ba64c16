// okhttp's HttpUrl under the name the decompiled code gives it, with the members app.callbacks.BackgroundTask
// calls under their given names (url; a Builder's parse(base, input), removeQueryParameter,
// addQueryParameter, addPathSegment, build). Hands on to the real okhttp3.HttpUrl, held as httpUrl.
package http;

import okhttp3.HttpUrl;

public final class WebUrl {
    public final HttpUrl httpUrl;
    public final String url;

    WebUrl(HttpUrl httpUrl) {
        this.httpUrl = httpUrl;
        this.url = httpUrl.toString();
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.builder = httpUrl.newBuilder();
        return builder;
    }

    public static final class Builder {
        private HttpUrl.Builder builder;

        /** Reads input, against base when it is relative; an input that isn't a url throws IllegalArgumentException. */
        public Builder parse(WebUrl base, String input) {
            HttpUrl parsed = base == null ? HttpUrl.get(input) : base.httpUrl.resolve(input);
            if (parsed == null) {
                throw new IllegalArgumentException("Not a url: " + input);
            }
            builder = parsed.newBuilder();
            return this;
        }

        public Builder removeQueryParameter(String name) {
            builder.removeAllQueryParameters(name);
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public Builder addPathSegment(String segment) {
            builder.addPathSegment(segment);
            return this;
        }

        public WebUrl build() {
            return new WebUrl(builder.build());
        }
    }
}
