package app.emoji.grid;

import android.view.View;

import app.mediaui.SearchParams;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import media.MediaPageController;

/** The emoji page's search button: the search bar opens over the keys with the emoji search. */
public final class LorneLioClickListener implements View.OnClickListener {
  public final MediaPageController owner;

  public LorneLioClickListener(MediaPageController owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    DeshSoftKeyboard service = owner.service;
    service.mediaSearchController.open(service.lorneLioController, new SearchParams.Entry());
  }
}
