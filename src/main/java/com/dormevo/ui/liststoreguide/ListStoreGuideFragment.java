/*
 * Lists stores grouped into a "#" section and A to Z sections, with an index strip beside the list
 * that follows the scroll and jumps the list when tapped. Data arrives only through EventBus:
 * UpdateDataStoreGuide replaces the full store list and StoreUpdateSearch changes the search text.
 * Both rebuild the filtered list, the strip counts and the sections from the current search text.
 * mSectionStoreGuideSearch records each shown section's row count and maps list positions to
 * section names and back. isDraggingScroll separates user scrolling, which moves the strip
 * highlight, from tap-driven scrolling, which must not.
 */
package com.dormevo.ui.liststoreguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.BaseFragment;
import com.dormevo.data.model.Alphabet;
import com.dormevo.data.model.SectionStoreGuide;
import com.dormevo.data.model.StoreUpdateSearch;
import com.dormevo.data.source.remote.api.response.PointGuideStore;
import com.dormevo.databinding.FragmentListStoreGuideBinding;
import com.dormevo.ui.storeguide.DetailStoreFragment;
import com.dormevo.utils.eventbus.event.UpdateDataStoreGuide;
import com.dormevo.widgets.LinearLayoutManagerWithSmoothScroller;
import com.dormevo.widgets.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ListStoreGuideFragment extends BaseFragment<FragmentListStoreGuideBinding> implements ListStoreSection.OnListenerEventClick, HeaderBarAdapter.OnListenerClick {
    private List<PointGuideStore> mPointStoreGuide = new ArrayList<>();
    private List<PointGuideStore> mListPointStoreGuideSearch = new ArrayList<>();
    private List<SectionStoreGuide> mSectionStoreGuide = new ArrayList<>();
    private List<SectionStoreGuide> mSectionStoreGuideSearch = new ArrayList<>();
    private List<Alphabet> mAlPhabets = new ArrayList<>();
    private List<Alphabet> mAlphabetsSearch = new ArrayList<>();

    private HeaderBarAdapter mAlphabetAdapter;
    /**
     * Name of the section highlighted in the strip; "" until data arrives, which the strip
     * resolves to its first entry.
     */
    private String currentTab = "";
    /**
     * Last search text; kept so a data update reapplies the same filter.
     */
    private String contentSearch = "";
    /**
     * False while a tap-driven scroll runs so the scroll listener leaves the highlight alone; set
     * back to true when the list goes idle.
     */
    private boolean isDraggingScroll = true;
    private RecyclerView.OnScrollListener mScrollListener;

    SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListStoreGuideBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        onAfterView();
    }

    public void onAfterView() {
        // Paired with unregister in onDestroy; no store data or search text reaches this fragment
        // before this call.
        EventBus.getDefault().register(this);

        initRecyclerView();
        initSectionRecyclerView();
    }

    void initRecyclerView() {
        // The strip starts with no entries; getHeaderTabSearch fills it when data or a search
        // arrives.
        mAlphabetAdapter = new HeaderBarAdapter(requireActivity(), mAlPhabets, this);
        LinearLayoutManager layoutManagerOriginalLayout = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerViewAlphabet.setLayoutManager(layoutManagerOriginalLayout);
        binding.recyclerViewAlphabet.setAdapter(mAlphabetAdapter);
    }

    void initSectionRecyclerView() {
        binding.recyclerViewListMode.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(requireActivity()));
        binding.recyclerViewListMode.setAdapter(sectionAdapter);
    }

    private void initDataHeader() {
        getHeaderTabSearch();
    }

    /**
     * Resets the section records and adapter sections, reapplies the filter, recreates the
     * sections and binds a new scroll listener to the refreshed records.
     */
    private void initSection() {
        mSectionStoreGuideSearch.clear();
        mSectionStoreGuideSearch.addAll(mSectionStoreGuide);
        sectionAdapter.removeAllSections();

        handleGetListShopSearch(contentSearch.toLowerCase());
        updateSection();

        //move in case drag scroll
        handleScrollRecyclerViewList(mSectionStoreGuideSearch);
    }

    private void handleScrollRecyclerViewList(List<SectionStoreGuide> listSectionStoreGuide) {

        //follow the shop list scroll with the alphabet bar
        if (mScrollListener != null) {
            binding.recyclerViewListMode.removeOnScrollListener(mScrollListener);
        }
        // Any previous listener is removed above so only one updates the strip. The new one keeps
        // the list object passed in; since that is mSectionStoreGuideSearch, which later searches
        // clear and refill in place, its lookups stay current after a search.
        binding.recyclerViewListMode.addOnScrollListener(mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isDraggingScroll = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // The first fully visible row decides the section; RecyclerView returns -1
                    // when no row is fully visible, which maps to "".
                    int scrollOffset = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (!currentTab.equals(getTabOfSectionByShopPosition(scrollOffset, listSectionStoreGuide))) {
                        if (isDraggingScroll) {
                            currentTab = getTabOfSectionByShopPosition(scrollOffset, listSectionStoreGuide);
                            binding.recyclerViewAlphabet.smoothScrollToPosition(mAlphabetAdapter.getPositionByTab(currentTab));
                            mAlphabetAdapter.hightLight(currentTab);
                        }
                    }
                }
            }

        });
    }

    /**
     * Walks the sections adding up row counts, each count including its header row. Example: "#"
     * with 2 shops (3 rows) then "A" with 1 shop (2 rows): positions 0 to 2 give "#", 3 to 4 give
     * "A", and 5 or -1 give "".
     */
    private String getTabOfSectionByShopPosition(int position, List<SectionStoreGuide> listSectionStoreGuide) {
        int currentTotalSection = 0;
        for (int i = 0; i < listSectionStoreGuide.size(); i++) {
            if (currentTotalSection <= position && position < (currentTotalSection + listSectionStoreGuide.get(i).getPosition())) {
                return listSectionStoreGuide.get(i).getName();
            }
            currentTotalSection = currentTotalSection + listSectionStoreGuide.get(i).getPosition();
        }
        return "";
    }

    /**
     * Adapter position of section i's header, the sum of the row counts before it; with the
     * example above, i = 1 gives 3.
     */
    private int getPositionOfSection(int i) {
        int length = 0;
        for (int j = 0; j < i; j++) {
            length = length + mSectionStoreGuideSearch.get(j).getPosition();
        }
        return length;
    }

    /**
     * Index of the named section among the shown records, or 0 when not found; starting at 1 loses
     * nothing because a match at index 0 would also return 0.
     */
    private int getPositionHaveData(String nameSection) {
        for (int i = 1; i < mSectionStoreGuideSearch.size(); i++) {
            if (nameSection.equals(mSectionStoreGuideSearch.get(i).getName())) {
                return i;
            }
        }
        return 0;
    }

    private void getHeaderTab() {
        mAlPhabets.clear();
        mAlPhabets.add(new Alphabet("#", getShopsOtherLetter().size(), true));
        for (char i = 'A'; i <= 'Z'; i++) {
            mAlPhabets.add(new Alphabet(String.valueOf(i), getShopsWithLetter(i).size(), false));
        }
        mAlphabetAdapter.notificationAdapter(mAlPhabets);
    }

    private List<PointGuideStore> getShopsWithLetter(char i) {
        List<PointGuideStore> listStoreWithName = new ArrayList<>();
        for (int j = 0; j < mPointStoreGuide.size(); j++) {
            if (mPointStoreGuide.get(j).getNameShop().substring(0, 1).toUpperCase().equals(String.valueOf(i))) {
                listStoreWithName.add(mPointStoreGuide.get(j));
            }
        }
        return listStoreWithName;
    }

    /**
     * String.matches needs the whole string to match, so only a single ASCII letter passes;
     * digits, symbols and accented letters fall into "#".
     */
    public boolean isCharacter(String str) {
        String getChar = "[a-zA-Z]";
        return str.matches(getChar);
    }

    private List<PointGuideStore> getShopsOtherLetter() {
        List<PointGuideStore> listStoreOtherName = new ArrayList<>();
        for (int j = 0; j < mPointStoreGuide.size(); j++) {
            if (!isCharacter(mPointStoreGuide.get(j).getNameShop().substring(0, 1))) {
                listStoreOtherName.add(mPointStoreGuide.get(j));
            }
        }
        return listStoreOtherName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void updateNewData(UpdateDataStoreGuide updateDataStoreGuide) {
        // An event whose isUpdate is false is ignored entirely.
        if (updateDataStoreGuide.isUpdate()) {
            // An empty store list shows the no-data panel and leaves the previous stores and
            // sections as they were.
            if (updateDataStoreGuide.getMapFloorResponse().getPointGuideStoreList().isEmpty()) {
                binding.rlHaveData.setVisibility(View.GONE);
                binding.rlNoData.setVisibility(View.VISIBLE);
            } else {
                binding.rlHaveData.setVisibility(View.VISIBLE);
                binding.rlNoData.setVisibility(View.GONE);

                //update
                mPointStoreGuide.clear();
                mPointStoreGuide.addAll(updateDataStoreGuide.getMapFloorResponse().getPointGuideStoreList());
                // Reapplies the current search text to the new stores so the active filter
                // survives the update.
                List<PointGuideStore> listStoreGuide = getShopsWithString(contentSearch.toLowerCase());
                mListPointStoreGuideSearch.clear();
                mListPointStoreGuideSearch.addAll(listStoreGuide);

                //update section in case search
                handleSearchResultDisplay();
                // The strip is filled before updateDisplayAlphabetList runs, because hightLight
                // reads an entry by index and needs at least one.
                initDataHeader();
                initSection();

                updateDisplayAlphabetList();
            }
        }
    }

    @Subscribe
    public void updateDataSearchStore(StoreUpdateSearch search) {
        // Only the search text changes here; the full store list stays the one from the last
        // update event.
        contentSearch = search.getName();
        // The records are cleared first because updateSection only appends to them.
        mSectionStoreGuideSearch.clear();
        sectionAdapter.removeAllSections();

        handleGetListShopSearch(search.getName().toLowerCase());
        getHeaderTabSearch();
        handleSearchResultDisplay();
        updateSection();

        // Position 0 is the first section's header, so position 1 is its first shop; with no
        // results this gives "", which the strip treats as entry 0.
        currentTab = getTabOfSectionByShopPosition(1, mSectionStoreGuideSearch);

        updateDisplayAlphabetList();
    }

    private void updateDisplayAlphabetList() {
        // Highlights currentTab and jumps the strip to it without animation, aligned to the top.
        mAlphabetAdapter.hightLight(currentTab);
        RecyclerView recyclerViewAlphabet = binding.recyclerViewAlphabet;
        if (recyclerViewAlphabet.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerViewAlphabet.getLayoutManager())
                    .scrollToPositionWithOffset(mAlphabetAdapter.getPositionByTab(currentTab), 0);
        }
    }

    public void handleSearchResultDisplay() {
        // The panels follow the filtered list, so a search with no match shows the no-data panel
        // even when stores exist.
        Boolean hasSearchResult = mListPointStoreGuideSearch.size() > 0;
        binding.rlNoData.setVisibility(hasSearchResult? View.GONE : View.VISIBLE);
        binding.rlHaveData.setVisibility(hasSearchResult? View.VISIBLE : View.GONE);
    }

    public void handleGetListShopSearch(String contentSearch) {
        mListPointStoreGuideSearch.clear();
        List<PointGuideStore> listStoreGuide = getShopsWithString(contentSearch);
        mListPointStoreGuideSearch.addAll(listStoreGuide);
    }

    public void updateSection() {
        // Detaching and reattaching the adapter forces the list to rebind all rows for the new
        // sections.
        binding.recyclerViewListMode.setAdapter(null);
        binding.recyclerViewListMode.setAdapter(sectionAdapter);
        if (getShopsOtherLetterSearch().size() > 0) {
            // Each record's count is its shops plus one header row; "#" comes first, then letters
            // in order, skipping letters with no shops, in the same order as the adapter sections.
            mSectionStoreGuideSearch.add(new SectionStoreGuide("#", getShopsOtherLetterSearch().size() + 1));
            sectionAdapter.addSection(new ListStoreSection("#", getShopsOtherLetterSearch(), this));
        }
        for (char i = 'A'; i <= 'Z'; i++) {
            List<PointGuideStore> listFoldersName = getShopsWithLetterSearch(i);
            if (listFoldersName.size() > 0) {
                mSectionStoreGuideSearch.add(new SectionStoreGuide(String.valueOf(i), listFoldersName.size() + 1));
                sectionAdapter.addSection(new ListStoreSection(String.valueOf(i), listFoldersName, this));
            }
        }
    }

    /**
     * Case-insensitive substring match: callers pass a lower-cased query and names are lower-cased
     * here; an empty query matches every store with a non-empty name, and stores with null or
     * empty names never match.
     */
    public List<PointGuideStore> getShopsWithString(String nameLetter) {
        List<PointGuideStore> listStoreWithName = new ArrayList<>();
        for (PointGuideStore pointStore : mPointStoreGuide) {
            if (pointStore.getNameShop() != null && !pointStore.getNameShop().isEmpty()
                    && pointStore.getNameShop().toLowerCase().contains(nameLetter)) {
                listStoreWithName.add(pointStore);
            }
        }
        return listStoreWithName;
    }

    private List<PointGuideStore> getShopsOtherLetterSearch() {
        List<PointGuideStore> listStoreOtherName = new ArrayList<>();
        for (PointGuideStore pointStore : mListPointStoreGuideSearch) {
            if (pointStore.getNameShop() != null && !pointStore.getNameShop().isEmpty()
                    && !isCharacter(pointStore.getNameShop().substring(0, 1))) {
                listStoreOtherName.add(pointStore);
            }
        }
        return listStoreOtherName;
    }

    private List<PointGuideStore> getShopsWithLetterSearch(char i) {
        List<PointGuideStore> listStoreWithName = new ArrayList<>();
        for (PointGuideStore pointStore : mListPointStoreGuideSearch) {
            if (pointStore.getNameShop() != null && !pointStore.getNameShop().isEmpty()
                    && pointStore.getNameShop().substring(0, 1).toUpperCase().equals(String.valueOf(i))) {
                listStoreWithName.add(pointStore);
            }
        }
        return listStoreWithName;
    }

    private void getHeaderTabSearch() {
        mAlphabetsSearch.clear();
        // "#" is always entry 0 and starts highlighted, followed by A to Z; counts come from the
        // filtered list, so letters without matches are greyed and cannot be tapped.
        mAlphabetsSearch.add(new Alphabet("#", getShopsOtherLetterSearch().size(), true));
        for (char i = 'A'; i <= 'Z'; i++) {
            mAlphabetsSearch.add(new Alphabet(String.valueOf(i), getShopsWithLetterSearch(i).size(), false));
        }
        mAlphabetAdapter.notificationAdapter(mAlphabetsSearch);
    }

    @Override
    public void onClickItem(PointGuideStore shop) {
        if (shop != null) {
            DialogFragment detailStoreFragment = DetailStoreFragment.newInstance(shop);
            // With setCancelable(false) the dialog is not dismissed by the back key or a touch
            // outside it.
            detailStoreFragment.setCancelable(false);
            detailStoreFragment.show(requireActivity().getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onAlphabetClick(int pos) {
        // Turns off strip tracking so this scroll does not move the highlight, which the strip's
        // own click handler already set. pos indexes mAlphabetsSearch, the list last given to the
        // strip, so both agree on order.
        isDraggingScroll = false;
        binding.recyclerViewListMode.smoothScrollToPosition(
                getPositionOfSection(getPositionHaveData(mAlphabetsSearch.get(pos).getName())));
    }
}
