/*
 * Collects layout items into one builder. Each added item first passes through the mapper and then
 * goes into a set ordered by cross position and then main position. Running counts track the most
 * frequent cross and main sizes, and separate lists gather items with code -1, items that should
 * wrap and pinned items; one item can land in several of these lists. Spacers with zero main size
 * are dropped, and other spacers are sorted but not counted or listed. The offset, padding and
 * size fields are read by FlexAttributeReader when it resolves positions.
 */
package app.flexlayout;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeSet;

import layoutmodel.FlexContainer;
import layoutmodel.LayoutItem;
import layoutmodel.MeasureCache;
import layoutsupport.ScratchBuffer;

public class FlexLayoutBuilder {
  // Orders items by cross position first, then by main position.
  public static final Comparator ORDER_COMPARATOR =
      new Comparator<LayoutItem>() {
        // Returns 0 only when both the cross and main positions match.
        @Override
        public final int compare(LayoutItem item, LayoutItem other) {
          return item.crossPosition < other.crossPosition
              ? -1
              : (item.crossPosition > other.crossPosition
                  ? 1
                  : (item.mainPosition < other.mainPosition
                      ? -1
                      : (item.mainPosition > other.mainPosition ? 1 : 0)));
        }
      };
  public final ItemMapper mapper;
  /**
   * Because a TreeSet treats a comparison of 0 as equal, an item whose cross and main positions
   * both match an item already present is not added.
   */
  public final TreeSet sortedItems = new TreeSet(ORDER_COMPARATOR);
  public final ArrayList<LayoutItem> leadingItems = new ArrayList<>();
  public final ArrayList<LayoutItem> wrapItems = new ArrayList<>();
  public final ArrayList<LayoutItem> pinnedItems = new ArrayList<>();
  public final MappingCache mappingCache = new MappingCache();
  public final MeasureCache measureCache = new MeasureCache();
  public final ScratchBuffer scratchBuffer = new ScratchBuffer();
  /**
   * Map each offset size to how many non-spacer items had it.
   */
  public final SparseIntArray crossCounts = new SparseIntArray();
  public final SparseIntArray mainCounts = new SparseIntArray();
  public int baseMain;
  public int lineIndex;
  public int lineCrossStart;
  /**
   * Change only when a count strictly exceeds the current maximum, so on a tie the size that
   * reached that count first is kept.
   */
  public int mostCommonCross = 0;
  public int mostCommonMain = 0;
  public int maxCrossCount = 0;
  public int maxMainCount = 0;
  public int containerSize;
  public int baseCross;
  public int spacingStart;
  public int spacingEnd;
  public int paddingStart;
  public int paddingEnd;
  public FlexContainer flexContainer;
  public int mainBase;
  public int crossOffset;
  public int mainOffset;
  public int defaultFraction;
  public int parentSize;
  public int minSize;
  public LayoutConfig config;
  public boolean wrapping;
  public boolean reverse;
  public int lineLength;
  public int lineLimit;

  public FlexLayoutBuilder() {
    this(ItemMapper.IDENTITY);
  }

  public FlexLayoutBuilder(ItemMapper mapper) {
    this.mapper = mapper;
  }

  public final void addItem(LayoutItem item) {
    LayoutItem newItem = this.mapper.map(item);
    // Throws NullPointerException if the mapper returned null.
    newItem.getClass();
    int span = newItem.mainSize;
    // True for every non-spacer, and for a spacer only when its mainSize is non-zero.
    boolean isIndexSpace = !(newItem instanceof LayoutItem.Spacer) || span != 0;
    if (isIndexSpace) {
      this.sortedItems.add(newItem);
      if (!(newItem instanceof LayoutItem.Spacer)) {
        // Count sizes to find the most common cross and main size.
        int cross = newItem.crossSize + this.crossOffset;
        SparseIntArray crossCounts = this.crossCounts;
        // The first time a size is seen its count starts from 0.
        int crossCount = crossCounts.indexOfKey(cross) >= 0 ? crossCounts.get(cross) : 0;
        int crossCount2 = crossCount + 1;
        crossCounts.put(cross, crossCount2);
        int maxCross = this.maxCrossCount;
        // Example: cross keys 44, 50, 50, 44 in that order. 44 reaches 1 and becomes most common.
        // 50 at 1 does not beat it. 50 at 2 takes over. 44 at 2 does not exceed 2, so 50 stays.
        if (crossCount2 > maxCross) {
          maxCrossCount = crossCount2;
          mostCommonCross = cross;
        }
        // Main sizes are keyed by mainSize plus mainBase, in the same way as cross sizes.
        int currentMain = span + this.mainBase;
        SparseIntArray mainCounts = this.mainCounts;
        int mainCount = mainCounts.indexOfKey(currentMain) >= 0 ? mainCounts.get(currentMain) : 0;
        int mainCount2 = mainCount + 1;
        mainCounts.put(currentMain, mainCount2);
        int maxMain = this.maxMainCount;
        if (mainCount2 > maxMain) {
          maxMainCount = mainCount2;
          mostCommonMain = currentMain;
        }
        // These three checks are independent, so one item may appear in more than one list.
        if (newItem.code == -1) {
          this.leadingItems.add(newItem);
        }
        if (newItem.shouldWrap()) {
          this.wrapItems.add(newItem);
        }
        if (newItem.pinned) {
          this.pinnedItems.add(newItem);
        }
      }
    }
  }
}
