package gifcategories;

/** The GIF screen's row of categories. */
public final class CategoryTabs {
    private CategoryTabs() {
    }

    /** Told which category of the row was picked. */
    public interface Listener {
        void onCategorySelected(String category);
    }
}
