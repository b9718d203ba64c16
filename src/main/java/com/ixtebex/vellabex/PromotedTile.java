/*
 * Describes a tile that, once a response for it has been fetched, turns the TilesPage it was
 * created from into the next page through buildTile, with onAttach and onDetach as hooks into the
 * controller. Each of the three nested classes keeps that current page and takes its id from its
 * model: campaignKey for the two suggestion tiles and nextToken for the pill tile. The id, with
 * null mapped to "", becomes the first argument of every built page and is also what getKey
 * returns. The classes differ only in how the new page's response, second argument and selections
 * are derived.
 */
package com.ixtebex.vellabex;

import app.callbacks.PillSelection;
import app.callbacks.TilesPage;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public interface PromotedTile {
    /**
     * Each implementation here throws NullPointerException for a null response before it builds
     * anything.
     */
    TilesPage buildTile(VellaBexResponse response);

    String getId();

    Integer getPosition();

    TilesPage getTile();

    void onAttach(VellaBexController vellaBexController);

    void onDetach(VellaBexController vellaBexController);

    /**
     * Each implementation here returns its id, or "" when the id is null, so this never yields
     * null for these tiles.
     */
    String getKey();

    /**
     * Tile for an app suggestion. Its id is the model's campaignKey, and it has no position.
     */
    final class AppSuggestionTile implements PromotedTile {
        public final String id;
        public final TilesPage tile;

        public AppSuggestionTile(TilesPage tile, AppSuggestionModel app) {
            // These getClass() calls act only as null checks: a null tile or model throws
            // NullPointerException before any field is assigned.
            tile.getClass();
            app.getClass();
            this.tile = tile;
            this.id = app.getCampaignKey();
        }

        @Override
        public TilesPage getTile() {
            return this.tile;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public Integer getPosition() {
            return null;
        }

        @Override
        public TilesPage buildTile(VellaBexResponse response) {
            response.getClass();
            // The new page takes the current page's key as its second argument, where the other
            // tiles pass previousPage, and it starts with an empty selection list.
            String key = this.tile.key;
            String id = this.id;
            // A null id becomes "" here and in getKey, so the built page and the key agree.
            return new TilesPage(id == null ? "" : id, key, Collections.emptyList(), response);
        }

        @Override
        public void onAttach(VellaBexController ctrl) {
        }

        @Override
        public void onDetach(VellaBexController ctrl) {
        }

        @Override
        public String getKey() {
            String id = getId();
            return id == null ? "" : id;
        }
    }

    final class AppendingSuggestionTile implements PromotedTile {
        public final List<AppSuggestionModel> previousTiles;
        public final TilesPage tile;
        public final String id;
        public final Integer position;
        public final AppSuggestionModel model;

        public AppendingSuggestionTile(
                TilesPage tile,
                AppSuggestionModel model,
                List<AppSuggestionModel> previousTiles,
                Integer position) {

            tile.getClass();
            model.getClass();
            this.tile = tile;
            this.model = model;
            // previousTiles and position are stored as given; previousTiles is read only by
            // buildTile when the mode is more_append.
            this.previousTiles = previousTiles;
            this.position = position;
            this.id = model.getCampaignKey();
        }

        @Override
        public TilesPage getTile() {
            return this.tile;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public Integer getPosition() {
            return this.position;
        }

        @Override
        public TilesPage buildTile(VellaBexResponse response) {
            response.getClass();
            VellaBexResponse response1 = response;
            // For the "more_append" mode, the result is the previous response with only the
            // suggestions replaced by previousTiles followed by the new suggestions. Every other
            // field stays that of the previous response. Any other mode uses the fetched
            // response as is.
            if (Intrinsics.areEqual(this.model.getAppendMode(), "more_append")) {
                VellaBexResponse previousResponse = this.tile.response;
                // Example: previousTiles [A, B] and fetched suggestions [C] give suggestions [A,
                // B, C] under the previous title, layout, pills and other fields. A null
                // appendMode fails areEqual, so the fetched response is kept.
                response1 =
                        previousResponse.copy(
                                previousResponse.status,
                                previousResponse.title,
                                previousResponse.layout,
                                CollectionsKt.plus(previousTiles, response.suggestions),
                                previousResponse.themeMode,
                                previousResponse.cacheData,
                                previousResponse.layoutConfig,
                                previousResponse.message,
                                previousResponse.buttonFocus,
                                previousResponse.baseUrl,
                                previousResponse.pills,
                                previousResponse.pillStyle,
                                previousResponse.headerStyle);
            }
            // Whichever response is chosen, the new page keeps the current page's previousPage and
            // selections.
            String previousPage = this.tile.previousPage;
            List<PillSelection> list = this.tile.selections;
            response1.getClass();
            list.getClass();
            String id = this.id;
            return new TilesPage(id == null ? "" : id, previousPage, list, response1);
        }

        @Override
        public void onAttach(VellaBexController ctrl) {
        }

        @Override
        public void onDetach(VellaBexController ctrl) {
        }

        @Override
        public String getKey() {
            String id = getId();
            return id == null ? "" : id;
        }
    }

    final class TilePillTile implements PromotedTile {
        public final TilePillModel pill;
        public final String id;
        public final TilesPage tile;

        public TilePillTile(TilesPage tile, TilePillModel pill) {
            tile.getClass();
            pill.getClass();
            this.tile = tile;
            this.pill = pill;
            // The pill's nextToken serves as this tile's id, so it becomes the built page's first
            // argument and the value of getKey.
            this.id = pill.nextToken;
        }

        @Override
        public TilesPage getTile() {
            return this.tile;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public Integer getPosition() {
            return null;
        }

        @Override
        public TilesPage buildTile(VellaBexResponse response) {
            response.getClass();
            TilesPage tilesPage = this.tile;
            // The current selections followed by a PillSelection of this pill and the current key.
            // previousPage is kept rather than set to the current key.
            List<PillSelection> selections =
                    CollectionsKt.plus(
                            tilesPage.selections, new PillSelection(this.pill, tilesPage.key));
            String previousPage = this.tile.previousPage;
            String id = this.id;
            return new TilesPage(id == null ? "" : id, previousPage, selections, response);
        }

        /**
         * Only this tile type refreshes the controller's pills, on both attach and detach.
         */
        @Override
        public void onAttach(VellaBexController ctrl) {
            ctrl.updateTiles();
        }

        @Override
        public void onDetach(VellaBexController ctrl) {
            ctrl.updateTiles();
        }

        @Override
        public String getKey() {
            String id = getId();
            return id == null ? "" : id;
        }
    }
}
