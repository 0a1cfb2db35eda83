/*
 * Fills a game product detail screen from the product held by the hosting GameProductActivity, so
 * it creates no presenter of its own. initListener builds the banner adapter and the two tap
 * handlers; initData then picks a display name, builds the banner list (movies first, then
 * pictures, or the cover alone) and hands it to that adapter. The description, price, discount and
 * related-product sections are each bound by GameProductViewHelper. Tapping the picture count
 * opens the picture list, and tapping a banner picture opens a full-screen preview of every banner
 * item.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.BannerGameAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.IPresenter;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.MovieBean;
import com.jalrolia.gamepower.bean.PictureBean;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.module.gameproduct.adapters.GameDetailBannerAdapter;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameProductViewHelper;
import com.jalrolia.gamepower.utils.ImagePreviewUtils;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GameProductFragment extends BaseFragment {
    private GameDetailBannerAdapter bannerAdapter;
    @BindView(R.id.banner_game)
    HorizontalRecyclerView bannerGame;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String coverUrl;
    private String gameName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_product;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The cast needs the fragment to be attached to a GameProductActivity, or it throws
        // ClassCastException. getProduct() must return a non-null product, because it is
        // dereferenced at once.
        GameProductBean product = ((GameProductActivity) getActivity()).getProduct();
        // The Chinese name is preferred; when FormatUtils.isBlank reports it blank, the plain game
        // name is shown instead.
        gameName = FormatUtils.isBlank(product.getGame_china_name()) ? product.getGame_name() : product.getGame_china_name();
        tvTitle.setText(gameName);
        // With a count of zero or less, tvPic keeps whatever visibility the layout gives it.
        if (product.getPicturenum() > 0) {
            tvPic.setVisibility(View.VISIBLE);
            // Concatenating with "" makes a String, so setText(CharSequence) is used; a bare int
            // would be taken as a string resource id.
            tvPic.setText("" + product.getPicturenum());
        }
        coverUrl = product.getSpu_show_cover();
        List<ImgPreviewEntity> previewItems = new ArrayList<>();
        // Movies are added before pictures, so banner order and preview positions follow that
        // order. getMovie() and getPicture() must not return null, or the loops throw.
        for (MovieBean movieBean : product.getMovie()) {
            previewItems.add(new ImgPreviewEntity(movieBean));
        }
        for (PictureBean pictureBean : product.getPicture()) {
            previewItems.add(new ImgPreviewEntity(pictureBean));
        }

        // Without movies or pictures, the cover is shown as the only banner item
        if (previewItems.size() == 0) {
            PictureBean pictureBean = new PictureBean();
            pictureBean.setFull(coverUrl);
            pictureBean.setThumbnail(coverUrl);
            previewItems.add(new ImgPreviewEntity(pictureBean));
        }
        // bannerAdapter is created in initListener, so that must run before initData.
        bannerAdapter.setTitle(gameName);
        bannerAdapter.setList(previewItems);
        GameProductViewHelper.bindGameDetailInfo(rootView.findViewById(R.id.il_desc), product, false);
        // ProductPriceListener has no methods, so an empty anonymous instance is all bindPriceSection
        // gets.
        GameProductViewHelper.bindPriceSection(rootView.findViewById(R.id.il_price), product, new ProductPriceListener() {
        });
        GameProductViewHelper.bindDiscountGameItem(rootView.findViewById(R.id.il_game), product);
        GameProductViewHelper.bindRelatedProducts(rootView.findViewById(R.id.il_more), product, 0);
    }

    @Override
    protected void initListener() {
        tvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the adapter's current list, which is the list built in initData.
                ProductNavigator.openPictures(view.getContext(), bannerAdapter.getData());
            }
        });
        // gameName is still null here; initData hands the adapter the video title once it is known.
        bannerAdapter = new GameDetailBannerAdapter(gameName, null, new BannerGameAdapter.OnBannerItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ImgPreviewEntity previewEntity) {
                // Builds one URL per banner item in adapter order, so the tapped position indexes
                // the same item. For example, 1 movie and 2 pictures give [movie thumbnail,
                // picture 1 full, picture 2 full]; tapping picture 2 gives position 2, and the
                // preview opens on its full image.
                List<String> imgs = new ArrayList<>();
                for (int i = 0; i < bannerAdapter.getItemCount(); i++) {
                    ImgPreviewEntity entity = bannerAdapter.getData().get(i);
                    if (entity.isVideo()) {
                        imgs.add(entity.getMovieBean().getThumbnail());
                    } else {
                        imgs.add(entity.getPictureBean().getFull());
                    }
                }
                ImagePreviewUtils.showImages(getContext(), imgs, position);
            }
        });
        // Horizontal and not reversed, so the first item sits at the left.
        bannerGame.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bannerGame.setAdapter(bannerAdapter);
    }

    @Override
    protected void initView() {

    }
}
