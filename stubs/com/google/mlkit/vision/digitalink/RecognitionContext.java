// Stand-in for ML Kit's RecognitionContext (ML Kit can't be had here): the text before the cursor
// and the writing area.
package com.google.mlkit.vision.digitalink;

public class RecognitionContext {
    private final String preContext;
    private final WritingArea writingArea;

    RecognitionContext(String preContext, WritingArea writingArea) {
        this.preContext = preContext;
        this.writingArea = writingArea;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getPreContext() {
        return preContext;
    }

    public WritingArea getWritingArea() {
        return writingArea;
    }

    public static class Builder {
        private String preContext;
        private WritingArea writingArea;

        public Builder setPreContext(String preContext) {
            this.preContext = preContext;
            return this;
        }

        public Builder setWritingArea(WritingArea writingArea) {
            this.writingArea = writingArea;
            return this;
        }

        public RecognitionContext build() {
            return new RecognitionContext(preContext, writingArea);
        }
    }
}
