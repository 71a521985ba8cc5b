/*
 * init sets up the toolbar, takes the AMap from the MapView at once and asks TaskPresenter for the
 * orders. getMapOrder then clears the map and adds one marker per order, labelled with the shop's
 * or buyer's name. It finally moves the camera over all points. The activity forwards resume,
 * pause and destroy to the MapView so the map follows its lifecycle.
 */
package com.sellaren.psb.task.taskmap;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.EmptyUtils;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.TaskMapBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * The rider's current orders on the AMap map: one marker per order, at the shop while it is to be
 * picked up (state 2) and at the buyer once picked up (state 3), framed with the rider's position.
 */
public class TaskMapActivity extends BaseActivity<TaskPresenter> implements TaskContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Taken in init and used by getMapOrder. Unlike the Google screen, it is available right after
     * mapView.onCreate.
     */
    private AMap aMap;

    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.task_map_title));
        setStateBarWhite(toolbar);
        mapView.onCreate(null);
        // getMap returns the map directly, so the orders can be requested in the next step with no
        // callback in between.
        aMap = mapView.getMap();
        mPresenter.getMapOrder();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_task_map;
    }

    @Override
    public void getMapOrder(TaskMapBean bean) {
        // Drops the markers from an earlier reply before the new ones are added.
        aMap.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // build() throws IllegalStateException when nothing was included, so the camera moves only
        // if at least one point was added.
        boolean any = false;
        // Only the latitude is tested. An empty or malformed longitude makes parseDouble throw.
        if (EmptyUtils.isNotEmpty(bean.getClerklat())) {
            builder.include(new LatLng(Double.parseDouble(bean.getClerklat()), Double.parseDouble(bean.getClerklng())));
            any = true;
        }
        for (TaskMapBean.OrderlistBean order : bean.getOrderlist()) {
            LatLng latLng;
            String snippet;
            // Any state other than "2" falls through to the buyer branch.
            if ("2".equals(order.getState())) {
                latLng = new LatLng(Double.parseDouble(order.getShoplat()), Double.parseDouble(order.getShoplng()));
                // The snippet names the place the marker stands for: the shop here and the buyer
                // below.
                snippet = order.getShopname();
            } else {
                latLng = new LatLng(Double.parseDouble(order.getBuyerlat()), Double.parseDouble(order.getBuyerlng()));
                snippet = order.getBuyername();
            }
            aMap.addMarker(new MarkerOptions().position(latLng).snippet(snippet));
            builder.include(latLng);
            any = true;
        }
        if (any) {
            // 50 dp of padding, converted to pixels, keeps markers at the edges inside the view.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), UiUtils.dip2px(50)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
