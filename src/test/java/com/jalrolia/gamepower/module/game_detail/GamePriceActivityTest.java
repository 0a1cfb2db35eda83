/*
 * Robolectric tests of the regional price screen. Each test builds beans with price and passes
 * them to GamePriceActivity through the "game_price_list" and "platform_id" extras in open, then
 * reads the rows of the RecyclerView. One test checks the member row and the free label. One binds
 * rows again to other data, so values left from an earlier binding would show up. One checks that
 * a missing list still gives a single empty-view item.
 */
package com.jalrolia.gamepower.module.game_detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Job 15: the prices passed in the intent, for "platform_id" (a PSN price shows its member row);
 * a recycled row shows only its own prices.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePriceActivityTest {

    /**
     * Every bean shares the symbol, the currency and an initial of 10000, so only the country,
     * discount and member discount tell rows apart; a discount of 0 is the case the list is
     * expected to show as 免费.
     */
    private static GameDetailPriceBean price(String country, int discount, int plus) {
        GameDetailPriceBean bean = new GameDetailPriceBean();
        bean.setC_name(country);
        bean.setSymbol("¥");
        bean.setCurrency("HK$");
        bean.setInitial(10000);
        bean.setDiscount(discount);
        bean.setPlus_discount(plus);
        return bean;
    }

    private static GamePriceActivity open(ArrayList<GameDetailPriceBean> prices, int platform) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamePriceActivity.class)
                .putParcelableArrayListExtra("game_price_list", prices).putExtra("platform_id", platform);
        // setup() runs create, start and resume, so the adapter is filled before the caller reads
        // any view.
        return Robolectric.buildActivity(GamePriceActivity.class, intent).setup().get();
    }

    @Test
    public void listsThePassedPricesForItsPlatform() {
        ArrayList<GameDetailPriceBean> prices = new ArrayList<>();
        prices.add(price("中国香港", 5000, 4000));
        prices.add(price("日本", 0, 0));
        // Platform 2 is the value under which the member row is expected to show.
        GamePriceActivity activity = open(prices, 2);
        RecyclerView list = activity.findViewById(R.id.rv_game_price_list);
        assertEquals("全区价格", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        // Row views are read only after this click, which leaves view holders in place for
        // positions 0 and 1.
        DetailServer.click(list, 0, 0);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("中国香港", ((TextView) first.findViewById(R.id.tv_country)).getText().toString());
        // The Hong Kong row has a member discount of 4000, and its member row is expected to be
        // visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.linearLayout4).getVisibility());
        assertEquals("PSN会员", ((TextView) first.findViewById(R.id.tv_plus)).getText().toString());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("免费", ((TextView) second.findViewById(R.id.tv_discount_price)).getText().toString());
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnPrices() {
        ArrayList<GameDetailPriceBean> prices = new ArrayList<>();
        prices.add(price("中国香港", 5000, 4000));
        // Only the first row gets a member percent and an original price above its original
        // discount (12999 against 6500), so only it should show a struck-through original.
        prices.get(0).setPlusDiscountPercent(20);
        prices.get(0).setOriginalInitial(12999);
        prices.get(0).setOriginalDiscount(6500);
        prices.add(price("日本", 5000, 4500));
        // Equal original values (6500 and 6500) mean no reduction, so this row's original must not
        // be struck through, even if the recycled view showed a strike before.
        prices.get(1).setOriginalInitial(6500);
        prices.get(1).setOriginalDiscount(6500);
        prices.add(price("美国", 5000, 5000));
        RecyclerView list = open(prices, 2).findViewById(R.id.rv_game_price_list);

        TextView original = DetailServer.rebind(list, 2, 0).findViewById(R.id.tv_region_original);
        // 12999 in hundredths with the HK$ currency gives the expected 129.99.
        assertEquals("原价 HK$129.99", original.getText().toString());
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        View row = DetailServer.rebind(list, 0, 1);
        assertEquals(0, ((TextView) row.findViewById(R.id.tv_region_original)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // The member price of 4500 in hundredths with the ¥ symbol gives ¥45.
        assertEquals("¥45", ((TextView) row.findViewById(R.id.tv_plus_price)).getText().toString());
        // The third row has no original values set, so text left from an earlier binding must be
        // cleared to empty.
        assertEquals("", ((TextView) DetailServer.rebind(list, 0, 2).findViewById(R.id.tv_region_original)).getText().toString());
    }

    @Test
    public void noPricesShowTheEmptyView() {
        // A null extra stands for no prices, and the adapter still counts one item, its empty
        // view.
        GamePriceActivity activity = open(null, 2);
        RecyclerView list = activity.findViewById(R.id.rv_game_price_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
