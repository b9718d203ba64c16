package com.ixtebex.vellabex;

import au.a0_2;
import au.y_2;

import app.callbacks.PillSelection;
import app.callbacks.TilesPage;

import java.util.ArrayList;
import java.util.List;

import ou.j;

/**
 * A tile that buildTile turns into the next TilesPage from a fetched response. In all three
 * implementations, getKey maps a null id to "".
 */
public interface PromotedTile {
    TilesPage buildTile(VellaBexResponse response);

    String getId();

    Integer getPosition();

    TilesPage getTile();

    void onAttach(VellaBexController vellaBexController);

    void onDetach(VellaBexController vellaBexController);

    String getKey();

    /**
     * Tile for an app suggestion. Its id is the model's nextToken, and it has no position.
     */
    final class AppSuggestionTile implements PromotedTile {
        public final String id;
        public final TilesPage tile;

        public AppSuggestionTile(TilesPage tile, AppSuggestionModel app) {
            tile.getClass();
            app.getClass();
            this.tile = tile;
            this.id = app.nextToken;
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
            // The new page gets this tile's key in the slot where the other tiles pass
            // previousPage. The current page's selections are not carried over.
            String key = this.tile.key;
            String id = this.id;
            return new TilesPage(id == null ? "" : id, key, a0_2.x, response);
        }

        @Override
        public void onAttach(VellaBexController ctrl) {
        }

        @Override
        public void onDetach(VellaBexController ctrl) {
        }

        /**
         * A null id becomes "", matching the id buildTile uses.
         */
        @Override
        public String getKey() {
            String id = getId();
            return id == null ? "" : id;
        }
    }

    /**
     * Suggestion tile whose position is kept as given and may be null.
     */
    final class AppendingSuggestionTile implements PromotedTile {
        public final ArrayList previousTiles;
        public final TilesPage tile;
        public final String id;
        public final Integer position;
        public final AppSuggestionModel model;

        public AppendingSuggestionTile(
                TilesPage tile,
                AppSuggestionModel model,
                ArrayList previousTiles,
                Integer position) {

            tile.getClass();
            model.getClass();
            this.tile = tile;
            this.model = model;
            this.previousTiles = previousTiles;
            this.position = position;
            this.id = model.nextToken;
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
            // For the "more_append" action, the result is the previous response with only data
            // replaced by y_2.Q over previousTiles and the new data. nextPageUrl and every other
            // field stay those of the previous response. Any other action uses the fetched
            // response as is.
            if (j.a(this.model.actionType, "more_append")) {
                VellaBexResponse previousResponse = this.tile.response;
                response1 =
                        previousResponse.copy(
                                previousResponse.error,
                                previousResponse.sectionTitle,
                                previousResponse._dataType,
                                y_2.Q(previousTiles, response.data_),
                                previousResponse.forceTheme,
                                previousResponse.cacheData,
                                previousResponse.closeClickUrls,
                                previousResponse.forceLightBgColor,
                                previousResponse.showLargeStaticIcons,
                                previousResponse.nextPageUrl,
                                previousResponse._pills,
                                previousResponse.pillStyle,
                                previousResponse.drilldownHeading);
            }
            // The built page keeps this page's previousPage and selections instead of pointing
            // back to the current key.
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

    /**
     * Tile opened by a pill. Its id is the pill's nextToken, and it has no position.
     */
    final class TilePillTile implements PromotedTile {
        public final TilePillModel pill;
        public final String id;
        public final TilesPage tile;

        public TilePillTile(TilesPage tile, TilePillModel pill) {
            tile.getClass();
            pill.getClass();
            this.tile = tile;
            this.pill = pill;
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
            // The current selections and a PillSelection of this pill and the current key are
            // passed to y_2.R. previousPage is kept rather than set to the current key.
            ArrayList selections =
                    y_2.R(
                            tilesPage.selections, new PillSelection(this.pill, tilesPage.key));
            String previousPage = this.tile.previousPage;
            String id = this.id;
            return new TilesPage(id == null ? "" : id, previousPage, selections, response);
        }

        /**
         * Only this tile type refreshes the controller, on both attach and detach.
         */
        @Override
        public void onAttach(VellaBexController ctrl) {
            ctrl.refresh();
        }

        @Override
        public void onDetach(VellaBexController ctrl) {
            ctrl.refresh();
        }

        @Override
        public String getKey() {
            String id = getId();
            return id == null ? "" : id;
        }
    }
}
