package com.ixtebex.writingassistant.ui;

import com.ixtebex.writingassistant.WritingAssistantController;

/** What the writing assistant page's items act through: the assistant's controller. */
public final class WritingAssistantContext {
    public final WritingAssistantController controller;

    public WritingAssistantContext(WritingAssistantController controller) {
        this.controller = controller;
    }
}
