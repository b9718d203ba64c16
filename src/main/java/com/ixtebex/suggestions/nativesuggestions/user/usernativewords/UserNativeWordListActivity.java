package com.ixtebex.suggestions.nativesuggestions.user.usernativewords;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dalnevia.NativeWordAdapter;
import app.dalnevia.NativeWordCallback;
import app.dalnevia.UserNativeWord;
import app.dalnevia.WordListAddClickListener;
import app.dalnevia.WordListBackClickListener;
import bindings.UserNativeWordListBinding;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The personal dictionary: the words the user added, by English spelling. A row's delete button
 * removes its word; a long press starts picking words, which the Delete button above removes
 * together; Add opens the word entry.
 */
public final class UserNativeWordListActivity extends AppCompatActivity {
    public UserNativeWordListBinding listBinding;
    public NativeWordAdapter mAdapter;
    private final ArrayList<UserNativeWord> words = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listBinding = UserNativeWordListBinding.inflate(getLayoutInflater());
        setContentView(listBinding.getRoot());
        mAdapter = new NativeWordAdapter(words, new NativeWordCallback(0, this));
        listBinding.rvWords.setLayoutManager(new LinearLayoutManager(this));
        listBinding.rvWords.setAdapter(mAdapter);
        listBinding.backButton.setOnClickListener(new WordListBackClickListener(this));
        listBinding.addButton.setOnClickListener(new WordListAddClickListener(this));
        listBinding.deleteButton.setOnClickListener(view -> deleteSelectedWords());
    }

    /** Words added in the entry screen show on return. */
    @Override
    protected void onResume() {
        super.onResume();
        words.clear();
        for (Map.Entry<String, String> word : new TreeMap<>(UserNativeWordStore.Companion.getInstance().getAll()).entrySet()) {
            words.add(new UserNativeWord(word.getKey(), word.getValue()));
        }
        mAdapter.notifyDataSetChanged();
    }

    public void openWordEntry() {
        startActivity(new Intent(this, UserNativeWordEntryActivity.class));
    }

    /** The picked words leave the store and the list, and selection mode ends. */
    private void deleteSelectedWords() {
        for (Object selected : mAdapter.getSelectedWords()) {
            UserNativeWordStore.Companion.getInstance().delete(((UserNativeWord) selected).getEnglishWord());
            words.remove(selected);
        }
        mAdapter.setSelectionMode(false);
        mAdapter.notifyDataSetChanged();
        listBinding.deleteButton.setVisibility(View.GONE);
        listBinding.selectionTitle.setVisibility(View.GONE);
    }
}
