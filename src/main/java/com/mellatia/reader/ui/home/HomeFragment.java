/*
 * Builds the home screen: a search box and a type tag bar above two swipeable pages, recent files
 * and favorites, linked to a tab strip. Each filter change is written to both view models, then
 * both call search on the lists they already hold, so the two pages share one filter. The view
 * models come from MainActivity and are the same instances the child fragments give to their
 * browsers. That is how filter changes made here reach the pages.
 */
package com.mellatia.reader.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mellatia.reader.MainActivity;
import com.mellatia.reader.R;
import com.mellatia.reader.components.tagbar.TagBar;
import com.mellatia.reader.databinding.FragmentHomeBinding;
import com.mellatia.reader.model.FavoriteFileViewModel;
import com.mellatia.reader.model.RecentFileViewModel;

import java.util.LinkedList;
import java.util.List;

public class HomeFragment extends Fragment {
    private FragmentHomeBinding binding;
    private RecentFileViewModel recentFileViewModel;
    private FavoriteFileViewModel favoriteFileViewModel;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    /**
     * Filled with new page fragments each time the view is built, then served by position to the
     * adapter.
     */
    private List<Fragment> fragmentList;
    /**
     * Tab labels from a resource array, indexed by page position.
     */
    private String[] tabBarNames;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        this.tabLayout = binding.tlMain;
        this.viewPager = binding.tlMainVp;

        //俩Model来自全局变量
        this.recentFileViewModel = MainActivity.getGlobalViewModel(RecentFileViewModel.class);
        this.favoriteFileViewModel = MainActivity.getGlobalViewModel(FavoriteFileViewModel.class);

        this.init();
        return root;
    }

    private void init() {
        SearchView searchView = binding.searchViewMain;
        searchView.clearFocus(); // 不获取焦点，提升体验
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                doSearch(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty box clears the name filter on both lists; other typing returns false
                // and waits for submit.
                if (newText == null || newText.isEmpty()) {
                    // 搜索框为空时重新搜索
                    doSearch(null);
                    return true;
                }
                return false;
            }

            // 两种搜索方式共用，同时搜索最近和收藏列表
            private void doSearch(String query) {
                // Each model gets its own filter before its own search, so neither searches with a
                // stale name.
                recentFileViewModel.setQueryFileName(query);
                recentFileViewModel.search();
                favoriteFileViewModel.setQueryFileName(query);
                favoriteFileViewModel.search();
            }
        });

        TagBar tagBar = binding.tagBarMain;
        tagBar.setOnTagValueListener(new TagBar.OnTagValueListener() {
            @Override
            public void onValueChanged(RadioButton radioButton, String tagValue) {
                recentFileViewModel.setQueryFileType(tagValue);
                // 重新搜索
                recentFileViewModel.search();
                // Same order as the name search: the filter is set, then the list is searched
                // again.
                favoriteFileViewModel.setQueryFileType(tagValue);
                // 重新搜索
                favoriteFileViewModel.search();
            }
        });

        fragmentList = new LinkedList<Fragment>();
        fragmentList.add(new RecentFragment());
        fragmentList.add(new FavoriteFragment());
        tabBarNames = this.getResources().getStringArray(R.array.home_tabbar_name);
        //分页器设置
        viewPager.setOffscreenPageLimit(1);
        //适配器的设置
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance built in init rather than a fresh one for each call.
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }

            @Override
            public long getItemId(int position) {
                return super.getItemId(position);
            }
        });

        //关联tabLayout和ViewPager2
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            // The mediator calls this once per page when attach() runs.
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Guards the array: with two pages and a one-entry array, the second tab stays
                // blank instead of throwing.
                if (position < tabBarNames.length) {
                    tab.setText(tabBarNames[position]);
                }
            }
        }).attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the old view be freed after it is destroyed.
        binding = null;
    }
}
