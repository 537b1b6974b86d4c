/*
 * Sets up a two-page swipe pager whose pages a FragmentStateAdapter builds on demand, and ties it
 * to a tab strip through TabLayoutMediator. When the launching intent asks for it, the pager jumps
 * straight to the second page.
 */
package and.mms.ezhuthani;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Theme picker in two tabs: the colour and picture themes (ThemesFragment) and the custom pictures
 * (ThemeListFragment). The extra CustomTheme=CustomThemeStart, sent on every return from
 * ThemeEditorActivity, opens the custom tab.
 */
public class SelectThemeTabActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_theme_tab);

        ViewPager2 viewPager = findViewById(R.id.theme_pager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Page 0 gets ThemesFragment and any other index gets ThemeListFragment, which
                // with two pages means index 1. A new fragment is made each time the adapter asks
                // for one.
                return position == 0 ? new ThemesFragment() : new ThemeListFragment();
            }

            @Override
            public int getItemCount() {
                // Must match the two cases that createFragment and onConfigureTab tell apart; a
                // third page would get ThemeListFragment and the custom tab's title.
                return 2;
            }
        });
        TabLayout tabLayout = findViewById(R.id.theme_tabs);
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(position == 0 ? R.string.themes_tab : R.string.custom_themes_tab);
            }
        }).attach();

        // Runs after attach so the tab strip follows the pager; passing false skips the scroll
        // animation, so the custom page shows at once.
        if ("CustomThemeStart".equals(getIntent().getStringExtra("CustomTheme"))) {
            viewPager.setCurrentItem(1, false);
        }
    }
}
