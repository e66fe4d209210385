/*
 * One click listener class serves two different owners, and which constructor built it decides the
 * behavior. Kind 0 holds a ProductDetailsActivity and kind 1 holds a FebOfferAdapter; either is
 * kept in the untyped target field together with a position. Both fields are final and only the
 * two constructors set them, so the cast in onClick always matches the stored object. On the
 * product screen a click records the position, then either asks for storage read permission or
 * opens an image picker, and shows an error toast when no app can handle the pick. On the offer
 * adapter a click maps the position and the CatalogActivity's current catalog id to a fixed
 * secondary id, and reloads that activity's products from page 1.
 */
package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.lanlalia.lanlalia.activities.CatalogActivity;
import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.twobegypt.android.R;

import app.adapter.FebOfferAdapter;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The product-details constructor sets 0 and the adapter
     * constructor sets 1; any value other than 0 takes the adapter branch.
     */
    public final int kind;
    /**
     * Holds either the ProductDetailsActivity or the FebOfferAdapter as a plain Object. onClick
     * casts it back according to kind.
     */
    public final Object target;
    /**
     * For kind 0, the value copied into the activity's selectedImagePosition. For kind 1, the
     * clicked offer position; only 0 to 12 can lead to a load, and even then only for certain
     * catalogs.
     */
    public final int index;

    /**
     * Kind 0: on click, index becomes the activity's selectedImagePosition before the permission
     * check.
     */
    public ActionClickListener(ProductDetailsActivity activity1, int pos) {
        this.kind = 0;
        this.target = activity1;
        this.index = pos;
    }

    /**
     * Kind 1: index is the clicked offer position, read against whatever catalog id the adapter's
     * CatalogActivity reports at click time.
     */
    public ActionClickListener(FebOfferAdapter activity, int pos) {
        this.kind = 1;
        this.target = activity;
        this.index = pos;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ProductDetailsActivity host = (ProductDetailsActivity) target;

                // The position is stored before the permission check. That way the activity
                // already holds it whether the picker opens now or the permission is requested
                // first.
                host.selectedImagePosition = index;

                // 0 is PackageManager.PERMISSION_GRANTED, so any other result means read access to
                // external storage has not been granted yet.
                if (ContextCompat.checkSelfPermission(host, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                    // The permission prompt is asynchronous and its result goes back to the
                    // activity with request code 1003. This click does not open the picker in that
                    // case, so the user has to act again or the activity's result handling has to
                    // continue.
                    ActivityCompat.requestPermissions(host, permissions, 1003);
                } else {
                    // ACTION_PICK on the external images collection, with the type set to any
                    // image MIME type, lets the user choose an existing picture from shared
                    // storage.
                    Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickIntent.setType("image/*");
                    try {
                        // The chooser's title comes from the select_picture string. The chosen
                        // picture comes back through the activity's onActivityResult with request
                        // code 1007, along with the position stored above.
                        host.startActivityForResult(Intent.createChooser(pickIntent, host.getString(R.string.select_picture)), 1007);
                    } catch (ActivityNotFoundException notFound) {
                        // Reached when no installed app can handle the chooser intent; the user
                        // sees the file_manager_error text instead of a picker.
                        String message = host.getString(R.string.file_manager_error);
                        // An empty message skips the toast entirely, so the previous toast is then
                        // neither cancelled nor replaced.
                        if (message.length() > 0) {
                            // The toast held on the activity is cancelled first, so the old
                            // message does not linger under the new one. A null field simply means
                            // no toast has been shown yet.
                            Toast previous = host.getMToast();
                            if (previous != null) {
                                previous.cancel();
                            }

                            // Duration 1 is Toast.LENGTH_LONG. The new toast is stored on the
                            // activity so that the next error, or another caller, can cancel it.
                            host.setMToast(Toast.makeText(host, message, 1));
                            Toast toast = host.getMToast();
                            toast.show();
                        }
                    }
                }
                return;

            // Any kind other than 0 lands here. Only the adapter constructor sets a nonzero kind,
            // so target is the FebOfferAdapter.
            default:
                FebOfferAdapter adapter = (FebOfferAdapter) target;

                // The adapter's activity field supplies the CatalogActivity whose catalog id picks
                // the row and whose product list is reloaded.
                CatalogActivity activity = adapter.activity;
                // Which positions do anything depends on the catalog: 1190 has entries for
                // positions 0 to 3, 1187 for 0 to 7, 1188 for 0 to 10 and 1189 for 0 to 12. Every
                // other combination leaves the activity untouched.
                int position = index;

                // Throws NullPointerException when the adapter has no activity, before any
                // position is examined.
                Objects.requireNonNull(activity);
                // Each position selects a sub-catalog that depends on the catalog currently shown
                switch (position) {
                    // Position 0: catalog 1187 selects 651, 1188 selects 339, 1189 selects 180 and
                    // 1190 selects 173.
                    case 0:
                        // The catalog id is read fresh on each click, so the same position maps
                        // differently once the activity shows another catalog. A null id throws at
                        // hashCode, and an id outside 1187 to 1190 matches no case.
                        String catalogId = activity.getCatalogId();
                        // Each hash case is paired with an equals check on the exact id. A
                        // different id with the same hash therefore reaches break without loading
                        // anything.
                        switch (catalogId.hashCode()) {
                            case 1508639:
                                if (catalogId.equals("1187")) {
                                    // Every branch runs the same three steps in this order: page
                                    // back to 1, set the new secondary id, then
                                    // loadProductsBySecondaryId. For example, position 0 in
                                    // catalog 1188 sets page 1 and secondary id 339, then loads.
                                    activity.setPage(1);
                                    activity.setSecondaryId("651");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;
                            case 1508640:
                                if (catalogId.equals("1188")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("339");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("180");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                            case 1508663:
                                if (catalogId.equals("1190")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("173");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;
                        }
                        break;

                    // Position 1: catalog 1187 selects 281, 1188 selects 604, 1189 selects 152 and
                    // 1190 selects 184.
                    case 1:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508639:
                                if (catalogId.equals("1187")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("281");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;

                            case 1508640:
                                if (catalogId.equals("1188")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("604");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("152");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                            case 1508663:
                                if (catalogId.equals("1190")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("184");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                        }
                        break;

                    // Position 2: catalog 1187 selects 282, 1188 selects 660, 1189 selects 151 and
                    // 1190 selects 172. For example, a click on offer 2 while catalog 1188 is
                    // shown loads secondary id 660 from page 1.
                    case 2:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508639:
                                if (catalogId.equals("1187")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("282");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                            case 1508640:
                                if (catalogId.equals("1188")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("660");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("151");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                            case 1508663:
                                if (catalogId.equals("1190")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("172");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                        }
                        break;
                    // Position 3 is the last position with an entry for catalog 1190: 1187 selects
                    // 273, 1188 selects 144, 1189 selects 249 and 1190 selects 182.
                    case 3:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508639:
                                if (catalogId.equals("1187")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("273");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;

                            case 1508640:
                                if (catalogId.equals("1188")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("144");
                                    activity.loadProductsBySecondaryId();


                                }
                                break;

                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("249");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;

                            case 1508663:
                                if (catalogId.equals("1190")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("182");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                        }
                        break;

                    // Position 4: catalog 1187 selects 119, 1188 selects 162 and 1189 selects 155.
                    // With catalog 1190 shown, this click does nothing.
                    case 4:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508639:
                                if (catalogId.equals("1187")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("119");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                            case 1508640:
                                if (catalogId.equals("1188")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("162");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;

                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("155");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;

                        }
                        break;

                    // Position 5: catalog 1187 selects 262, 1188 selects 154 and 1189 selects 146.
                    // There is no entry for 1190.
                    case 5:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508639:
                                if (catalogId.equals("1187")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("262");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;

                            case 1508640:
                                if (catalogId.equals("1188")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("154");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;
                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("146");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;

                        }
                        break;

                    // Position 6: catalog 1187 selects 122, 1188 selects 893 and 1189 selects 124.
                    // There is no entry for 1190.
                    case 6:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508639:
                                if (catalogId.equals("1187")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("122");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;

                            case 1508640:
                                if (catalogId.equals("1188")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("893");
                                    activity.loadProductsBySecondaryId();
                                }
                                break;


                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("124");
                                    activity.loadProductsBySecondaryId();


                                }
                                break;


                        }
                        break;
                    // Position 7 is the last position with an entry for catalog 1187: 1187 selects
                    // 131, 1188 selects 121 and 1189 selects 521.
                    case 7:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508639:
                                if (catalogId.equals("1187")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("131");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;


                            case 1508640:
                                if (catalogId.equals("1188")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("121");
                                    activity.loadProductsBySecondaryId();


                                }
                                break;

                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("521");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;

                        }
                        break;

                    // Position 8 has entries only for catalog 1188, which selects 188, and catalog
                    // 1189, which selects 132.
                    case 8:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508640:
                                if (catalogId.equals("1188")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("188");
                                    activity.loadProductsBySecondaryId();


                                }
                                break;

                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("132");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;
                        }
                        break;

                    // Position 9: catalog 1188 selects 1123 and 1189 selects 177. The secondary id
                    // is a string of any length, so a four-digit value is handled the same way.
                    case 9:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508640:
                                if (catalogId.equals("1188")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("1123");
                                    activity.loadProductsBySecondaryId();


                                }
                                break;

                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("177");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;
                        }
                        break;

                    // Position 10 is the last position with an entry for catalog 1188, which
                    // selects 488; catalog 1189 selects 171.
                    case 10:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508640:
                                if (catalogId.equals("1188")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("488");
                                    activity.loadProductsBySecondaryId();


                                }
                                break;

                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("171");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;


                        }
                        break;

                    // Position 11 acts only in catalog 1189, selecting 186.
                    case 11:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("186");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;

                        }
                        break;
                    // Position 12 acts only in catalog 1189, selecting 185. It is the highest
                    // position handled.
                    case 12:
                        catalogId = activity.getCatalogId();
                        switch (catalogId.hashCode()) {
                            case 1508641:
                                if (catalogId.equals("1189")) {
                                    activity.setPage(1);
                                    activity.setSecondaryId("185");
                                    activity.loadProductsBySecondaryId();

                                }
                                break;

                        }
                        break;


                }
                // Negative positions and positions above 12 match no case and end here without any
                // call on the activity.
                break;


        }

    }

}
