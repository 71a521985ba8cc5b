/*
 * init sets up the toolbar and the Google MapView, waits for the map to be ready, then asks
 * TaskPresenter for the orders. The reply comes back to getMapOrder, which redraws the markers and
 * moves the camera so all points are shown. The activity forwards its resume, pause and destroy
 * calls to the MapView so the map follows the activity's lifecycle.
 */
package com.sellaren.psb.task.taskmap;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.EmptyUtils;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.TaskMapBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * The rider's current orders on the Google map, placed as TaskMapActivity places them. The orders
 * are asked for once the map is ready.
 */
public class GoogleTaskMapActivity extends BaseActivity<TaskPresenter> implements TaskContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Null until getMapAsync calls back. getMapOrder relies on it being set, which holds because
     * the request is only sent from that callback.
     */
    private GoogleMap googleMap;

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
        // No saved state is passed to the map view, so it starts fresh each time.
        mapView.onCreate(null);
        mapView.getMapAsync(map -> {
            googleMap = map;
            mPresenter.getMapOrder();
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_google_task_map;
    }

    @Override
    public void getMapOrder(TaskMapBean bean) {
        // Removes the markers from an earlier reply so repeated loads do not pile up.
        googleMap.clear();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // Tracks whether any point went into the builder. build() throws IllegalStateException on
        // an empty builder, so when there is no rider position and no orders the camera is left
        // alone.
        boolean any = false;
        // Only clerklat is checked. clerklng is parsed as it comes, and Double.parseDouble throws
        // on a null or non-numeric string.
        if (EmptyUtils.isNotEmpty(bean.getClerklat())) {
            builder.include(new LatLng(Double.parseDouble(bean.getClerklat()), Double.parseDouble(bean.getClerklng())));
            any = true;
        }
        for (TaskMapBean.OrderlistBean order : bean.getOrderlist()) {
            LatLng latLng;
            // State "2" puts the marker at the shop. Every other state, not only 3, puts it at the
            // buyer.
            if ("2".equals(order.getState())) {
                latLng = new LatLng(Double.parseDouble(order.getShoplat()), Double.parseDouble(order.getShoplng()));
            } else {
                latLng = new LatLng(Double.parseDouble(order.getBuyerlat()), Double.parseDouble(order.getBuyerlng()));
            }
            googleMap.addMarker(new MarkerOptions().position(latLng));
            builder.include(latLng);
            any = true;
        }
        if (any) {
            // The bounds are padded by 50 dp, converted to pixels, so markers at the edges are not
            // cut off at the screen border.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), UiUtils.dip2px(50)));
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
        // The map view is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }
}
