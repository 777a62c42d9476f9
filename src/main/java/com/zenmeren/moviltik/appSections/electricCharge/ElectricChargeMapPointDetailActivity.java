/*
 * Shows one charge point from the map and lets the user start a charge on one of its sockets. The
 * point, its sockets and a ready-made distance text arrive as extras and the sockets are put back
 * on the point; the inner adapter lists them and makes only available or reserved ones tappable. A
 * tap picks the user's electric vehicle, asks for confirmation, runs TaskStartCharge and, on
 * success, shows a short dialog whose dismissal opens ElectricChargeDetailActivity and closes this
 * screen.
 */
package com.zenmeren.moviltik.appSections.electricCharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityElectricChargeMapPointDetailBinding;
import com.zenmeren.moviltik.databinding.LayoutElectricPointDetailItemBinding;
import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.model.ChargePoint;
import com.zenmeren.moviltik.model.ChargePointSocket;
import com.zenmeren.moviltik.model.SocketStatus;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskStartCharge;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A charge point of the map: name, address, the distance shown on the map card, the way there and
 * its sockets with their power and availability. A free socket (or the user's reserved one) starts
 * a charge of the user's electric vehicle after a confirmation, then the charge screen opens.
 */
public class ElectricChargeMapPointDetailActivity extends MoviltikBaseActivity {

    private static final String ARGS_CHARGE_POINT = "ARGS_CHARGE_POINT";
    private static final String ARGS_SOCKETS = "ARGS_SOCKETS";
    private static final String ARGS_DISTANCE = "ARGS_DISTANCE";

    /**
     * The sockets travel apart: a parcelled point carries its own columns only.
     */
    public static void start(Context context, ChargePoint chargePoint, ArrayList<ChargePointSocket> sockets, String distanceText) {
        context.startActivity(new Intent(context, ElectricChargeMapPointDetailActivity.class)
                .putExtra(ARGS_CHARGE_POINT, chargePoint)
                .putParcelableArrayListExtra(ARGS_SOCKETS, sockets)
                .putExtra(ARGS_DISTANCE, distanceText));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityElectricChargeMapPointDetailBinding binding = ActivityElectricChargeMapPointDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ChargePoint chargePoint = getIntent().getParcelableExtra(ARGS_CHARGE_POINT);
        ArrayList<ChargePointSocket> sockets = getIntent().getParcelableArrayListExtra(ARGS_SOCKETS);
        // Without a point there is nothing to show, so the screen closes.
        if (chargePoint == null) {
            finish();
            return;
        }
        // Missing sockets become an empty list, so the adapter shows no rows instead of failing.
        chargePoint.setSockets(sockets == null ? new ArrayList<>() : sockets);

        binding.imgElectricPointDetailClose.setOnClickListener(v -> finish());
        // Green pin when the point reports availability, blue for every other state.
        binding.imgElectricPointDetailPin.setImageResource(chargePoint.getSocketAvailability() == SocketStatus.Status.AVAILABLE
                ? R.drawable.ic_pin_thunder_green_white : R.drawable.ic_pin_thunder_blue_white);
        binding.tvElectricPointDetailPointName.setText(chargePoint.getName());
        binding.tvElectricPointDetailPointDescription.setText(chargePoint.getAddress());
        binding.tvElectricPointDetailPointDistance.setText(getIntent().getStringExtra(ARGS_DISTANCE));
        binding.tvElectricPointDetailPointHowToGet.setOnClickListener(v -> LaunchUtils.launchMapsWithDestination(this, chargePoint.getLocation()));
        // The point carries no tariffs to show.
        binding.tvElectricPointDetailVerTarifas.setVisibility(View.GONE);
        binding.rvElectricPointDetailList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvElectricPointDetailList.setAdapter(new SocketsAdapter(chargePoint));
    }

    /**
     * The current vehicle when it is electric, else the first electric one.
     */
    private UserVehicle getElectricVehicle() {
        UserVehicle current = UserVehicleTable.getCurrentUserVehicle();
        if (current != null && Boolean.TRUE.equals(current.getAcceptsElectrical()))
            return current;
        // Falls back to the first electric vehicle in the order findAll returns.
        for (UserVehicle vehicle : UserVehicleTable.getCurrent().findAll())
            if (Boolean.TRUE.equals(vehicle.getAcceptsElectrical()))
                return vehicle;
        return null;
    }

    private void tryToStartCharge(ChargePoint chargePoint, ChargePointSocket socket) {
        UserVehicle vehicle = getElectricVehicle();
        // Without an electric vehicle a message is shown and no confirmation is asked.
        if (vehicle == null) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENE_NINGUN_VEHICULO_VINCULADO));
            return;
        }
        new DialogElectricChargeStartConfirm(this)
                .withArgs(chargePoint.getName() + " - " + socket.getName() + " (" + vehicle.getLicplate() + ")")
                .onResult(RESULT_OK, () -> new TaskStartCharge(socket.getOid(), vehicle.getOid())
                        .onPreExecution(this::showLoadingDialog)
                        .onSuccess(this::onChargeStarted)
                        .onFail(this::showSimpleErrorMessage)
                        .onPostExecution(this::dismissLoadingDialog)
                        .execute())
                .show();
    }

    /**
     * Called with the charge returned by the start request.
     */
    private void onChargeStarted(Charge charge) {
        DialogElectricActionFinished dialog = new DialogElectricActionFinished(this);
        dialog.withArgs(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO));
        // The detail screen opens only once the dialog is dismissed, and this screen then
        // finishes, so going back does not return to the point.
        dialog.setOnDismissListener(d -> {
            ElectricChargeDetailActivity.start(this, charge);
            finish();
        });
        dialog.show();
    }

    private class SocketsAdapter extends RecyclerView.Adapter<SocketsAdapter.SocketHolder> {

        private final ChargePoint mChargePoint;
        /**
         * The same list the point holds after setSockets, so row positions match the point's
         * sockets.
         */
        private final ArrayList<ChargePointSocket> mSockets;

        SocketsAdapter(ChargePoint chargePoint) {
            mChargePoint = chargePoint;
            mSockets = chargePoint.getSockets();
        }

        @Override
        public SocketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SocketHolder(LayoutElectricPointDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(SocketHolder holder, int position) {
            ChargePointSocket socket = mSockets.get(position);
            SocketStatus.Status status = socket.getSocketStatus();
            holder.mBinding.tvElectricPointDetailItemName.setText(socket.getName());
            holder.mBinding.tvElectricPointDetailItemConectorName.setVisibility(View.GONE);
            // No power gives "--"; otherwise one decimal, so 22 shows as "22.0 kW".
            holder.mBinding.tvElectricPointDetailItemVolts.setText(socket.getPower() == null ? "--" : String.format(Locale.getDefault(), "%.1f kW", socket.getPower()));
            // Each status carries its own label and background shape.
            holder.mBinding.tvElectricPointDetailItemAvailability.setText(I18nUtils.getTranslatedResource(status.mTr_text));
            holder.mBinding.tvElectricPointDetailItemAvailability.setBackgroundResource(status.mBg_shape);
            // Only available sockets, or one reserved by the user, may start a charge; every other
            // row gets no arrow and no action.
            boolean canStart = status == SocketStatus.Status.AVAILABLE || status == SocketStatus.Status.RESERVED;
            holder.mBinding.imgElectricPointDetailItemArrowRight.setVisibility(canStart ? View.VISIBLE : View.GONE);
            // Setting null clears the listener a recycled holder may still carry from a socket
            // that could start.
            holder.itemView.setOnClickListener(canStart ? v -> tryToStartCharge(mChargePoint, socket) : null);
            // The separator is hidden under the last row only.
            holder.mBinding.vElectricPointDetailSeparator.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            // The connector image is loaded only when a URL is present.
            if (socket.getConnectorTypeImage() != null && !socket.getConnectorTypeImage().isEmpty())
                ImageLoader.getInstance().displayImage(socket.getConnectorTypeImage(), holder.mBinding.imgElectricPointDetailItemSocketType);
        }

        @Override
        public int getItemCount() {
            return mSockets.size();
        }

        /**
         * Keeps the row binding so onBindViewHolder can reach the views without looking them up
         * again.
         */
        class SocketHolder extends RecyclerView.ViewHolder {
            final LayoutElectricPointDetailItemBinding mBinding;

            SocketHolder(LayoutElectricPointDetailItemBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}
