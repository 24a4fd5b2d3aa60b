/*
 * Lets the user type a search query and returns it to the activity that started this screen for a
 * result. init reads optional extras, registers the query listener, then gives the list a vertical
 * linear layout. Submitting stores the query under "search_content" in the result intent, sets
 * RESULT_OK and closes the screen with a custom transition.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.search;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.list_area)
    RecyclerView listArea;

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initAdapter();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_search;
    }

    public void initData(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String rentIncludesList = bundle.getString("rentIncludesList");
            if (StringUtil.isNotEmpty(rentIncludesList)) {
            }
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Bundle bundle=new Bundle();
                bundle.putString("search_content",query);
                Intent data = new Intent();
                data.putExtras(bundle);
                // The result has to be set before the screen finishes. onBackPressed finishes it,
                // and the caller then reads the query from the returned extras.
                setResult(RESULT_OK,data);
                onBackPressed();
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the view's default handling, so nothing reacts
                // until the query is submitted.
                return false;
            }
        });

    }

    public void initAdapter(){

        listArea.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super so that search_in and search_out replace the default exit
        // animation.
        overridePendingTransition(R.anim.search_in, R.anim.search_out);
    }
}
