/*
 * Shows a side filter menu whose rows come from FilterMenuAdapter, and turns the user's choices
 * into a JSON string for a FilterConfirmListener. Each change in the adapter rebuilds selectedJson
 * and the selected count, and updates an outside title, arrow and count badge passed in through
 * bindCountViews. Confirm copies the adapter's selection into selectedFilters, a snapshot kept
 * apart from the adapter. Dismiss writes that snapshot back, so closing without confirming drops
 * unconfirmed changes. setFilterData must run before the rows or buttons do anything, and
 * bindCountViews must run before any change, clear or dismiss, since each of those updates the
 * bound views.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.FilterMenuAdapter;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.GameFilterBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlidingMenuPop extends BasePop {

    @BindView(R.id.fl_pop_sliding_menu_dismiss)
    FrameLayout fl_pop_sliding_menu_dismiss;
    @BindView(R.id.fl_pop_sliding_menu)
    ConstraintLayout fl_pop_sliding_menu;

    @BindView(R.id.rv_pop_sliding_menu)
    RecyclerView rv_pop_sliding_menu;
    @BindView(R.id.tv_pop_sliding_menu_clear)
    TextView tv_pop_sliding_menu_clear;
    @BindView(R.id.tv_pop_sliding_menu_confirm)
    TextView tv_pop_sliding_menu_confirm;
    @BindView(R.id.ll_confirm)
    LinearLayout ll_confirm;

    private FilterMenuAdapter adapter;
    private FilterConfirmListener listener;
    /**
     * Last confirmed selection, keyed by filter type, holding the chosen item ids for each type.
     * It starts empty, so closing before any confirm clears the adapter's choices.
     */
    private HashMap<Integer, HashSet<Integer>> selectedFilters = new HashMap<>();

    /**
     * JSON of the adapter's current choices, rebuilt on each change. It stays null until the first
     * change or clear.
     */
    private String selectedJson;
    private int selectedCount;

    private TextView filterTitleView;
    private ImageView arrowView;
    private TextView countView;

    public SlidingMenuPop(@NonNull Context context) {
        super(context);
    }

    public SlidingMenuPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingMenuPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateCountView() {
        // Example: with 3 items chosen, the title turns red, the badge shows "3" and the arrow
        // hides; at 0, the title goes grey and the arrow returns.
        if (selectedCount > 0) {
            filterTitleView.setTextColor(Color.parseColor("#ff2222"));

            countView.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.GONE);

            countView.setText("" + selectedCount);
        } else {
            filterTitleView.setTextColor(Color.parseColor("#717171"));
            countView.setVisibility(View.GONE);
            arrowView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected View getDismissView() {
        return fl_pop_sliding_menu_dismiss;
    }

    @Override
    protected View getContentView() {
        return fl_pop_sliding_menu;
    }

    @Override
    protected int getAnimStyle() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_sliding_menu;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // A touch listener that returns true consumes every touch on the menu panel, so touches
        // inside it do not fall through to views beneath.
        findViewById(R.id.fl_pop_sliding_menu).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        rv_pop_sliding_menu.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) Objects.requireNonNull(rv_pop_sliding_menu.getItemAnimator())).setSupportsChangeAnimations(false);
    }

    /**
     * Deep copy: each set is copied too, so later edits in the adapter cannot change the saved
     * snapshot, and the reverse holds as well.
     */
    private HashMap<Integer, HashSet<Integer>> copySelection(HashMap<Integer, HashSet<Integer>> source) {
        HashMap<Integer, HashSet<Integer>> copy = new HashMap<>();
        for (Map.Entry<Integer, HashSet<Integer>> entry : source.entrySet()) {
            HashSet<Integer> value = entry.getValue();
            HashSet<Integer> valueCopy = new HashSet<>();
            for (Integer item : value) {
                valueCopy.add(item);
            }
            copy.put(entry.getKey(), valueCopy);
        }
        return copy;
    }

    private void bindFilterCallback() {
        adapter.setOnFilterChangeListener(new FilterMenuAdapter.OnFilterChangeListener() {
            @Override
            public void onFilterChanged(GameFilterBean itemInfo) {
                // Example: the map {3:[5,7], 4:[]} gives [{"type":3,"data":[5,7]}], and a null set
                // is skipped too. Item order follows the HashSet's iteration order.
                HashMap<Integer, HashSet<Integer>> selections = adapter.getSelectedMap();
                JSONArray jsonArray = new JSONArray();
                for (Map.Entry<Integer, HashSet<Integer>> entry : selections.entrySet()) {
                    HashSet<Integer> set = entry.getValue();
                    if (set == null) {
                        continue;
                    }
                    // Counts this type's items, so a type with none adds no entry.
                    int totalCount = 0;
                    JSONObject json = new JSONObject();
                    JSONArray items = new JSONArray();
                    for (Integer item : set) {
                        totalCount++;
                        try {
                            json.put("type", entry.getKey());
                            items.put(item);
                            json.put("data", items);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (totalCount > 0) {
                        jsonArray.put(json);
                    }
                }
                selectedJson = jsonArray.toString();
                // The count comes from the adapter rather than the JSON, and it drives both the
                // badge and the confirm label, for example "(已选3)", or an empty label at 0.
                selectedCount = adapter.getSelectedCount();
                updateCountView();
                tv_pop_sliding_menu_confirm.setText(selectedCount > 0 ? "(已选" + selectedCount + ")" : "");
            }
        });
    }

    public void setFilterData(List<GameFilterBean> list, FilterConfirmListener listener) {
        this.listener = listener;
        // Replaces any listener set on the pop earlier with one that does nothing on show and
        // dismiss.
        setListener(new PopListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        });
        // The adapter and its change callback are made on the first call only; later calls just
        // pass the new rows to setList.
        if (adapter == null) {
            adapter = new FilterMenuAdapter(list);
            rv_pop_sliding_menu.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_pop_sliding_menu.setAdapter(adapter);
            bindFilterCallback();
            ((SimpleItemAnimator) Objects.requireNonNull(rv_pop_sliding_menu.getItemAnimator())).setSupportsChangeAnimations(false);
        }
        adapter.setList(list);
    }

    @Override

    public void dismiss() {
        if (adapter != null) {
            // Runs on every dismiss, including the one after confirm, and restores the last
            // confirmed selection into the adapter and the badge. A fresh copy is passed, so the
            // adapter never holds the snapshot object itself.
            adapter.setSelectedMap(copySelection(selectedFilters));
            selectedCount = adapter.getSelectedCount();
            updateCountView();
            tv_pop_sliding_menu_confirm.setText(selectedCount > 0 ? "(已选" + selectedCount + ")" : "");
        }
        super.dismiss();
    }

    @Override

    protected void bindListeners() {
        tv_pop_sliding_menu_clear.setOnClickListener(v -> {
            if (adapter == null) {
                return;
            }
            List<GameFilterBean> filterItemInfoList = adapter.getData();
            // Clearing swaps in a new adapter over the same rows. The callback must be bound again
            // because it was attached to the old adapter. selectedFilters is untouched, so
            // dismissing without confirm brings back the last confirmed choices.
            adapter = new FilterMenuAdapter(filterItemInfoList);
            rv_pop_sliding_menu.setAdapter(adapter);
            bindFilterCallback();
            // The JSON text of an empty array, "[]".
            selectedJson = new JSONArray().toString();
            selectedCount = adapter.getSelectedCount();
            updateCountView();
            tv_pop_sliding_menu_confirm.setText(selectedCount > 0 ? "(已选" + selectedCount + ")" : "");
        });
        ll_confirm.setOnClickListener(v -> {
            // With no listener set, the confirm button does nothing, not even close the pop.
            if (listener != null) {
                if (adapter != null) {
                    selectedFilters.clear();
                    // The snapshot must be taken before dismiss, because dismiss writes
                    // selectedFilters back into the adapter and would otherwise restore the old
                    // choices.
                    selectedFilters = copySelection(adapter.getSelectedMap());
                }
                dismiss();
                // selectedJson holds the value from the last change or clear, which matches the
                // selection just confirmed.
                listener.onConfirm(selectedJson);
            }
        });
    }

    public void setClickListener(FilterConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the title, arrow and badge views that updateCountView recolors and shows or hides.
     */
    public void bindCountViews(LinearLayout layout, TextView title, ImageView arrow, TextView count) {
        this.filterTitleView = title;
        this.arrowView = arrow;
        this.countView = count;
    }

    public interface FilterConfirmListener {
        void onConfirm(String param);
    }
}
