/*
 * Routes clicks on the more-offers screen by kind. Kinds 0 to 2 call the activity's openCatalog
 * with a fixed catalog id and a title from a string resource. Kinds 3 to 6 start CatalogActivity
 * directly for catalogs 1187 to 1190, titled with the activity's title field. Any other kind calls
 * b on the activity's OnBackPressedDispatcher. The ids 1187 to 1190 are the same ones
 * ActionClickListener compares against CatalogActivity.getCatalogId when it maps offer positions.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.lanlalia.lanlalia.activities.CatalogActivity;
import com.lanlalia.lanlalia.activities.MoreOfferActivity;
import com.twobegypt.android.R;

public final class MoreOfferClickListener implements View.OnClickListener {

    public final int kind;
    public final MoreOfferActivity activity;

    public MoreOfferClickListener(MoreOfferActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MoreOfferActivity host = this.activity;

                // Kinds 0, 1 and 2 pair ids 1159, 1160 and 1166 with their own title string each;
                // the title is resolved at click time, so it follows the current locale.
                String title = host.getString(R.string.iqos);
                host.openCatalog("1159", title);
                break;

            case 1:
                host = this.activity;

                title = host.getString(R.string.iqos_bunlde);
                host.openCatalog("1160", title);
                break;

            case 2:
                host = this.activity;

                title = host.getString(R.string.iqos_accessories);
                host.openCatalog("1166", title);

                break;
            case 3:
                host = this.activity;

                // Kinds 3 to 6 differ only in catalogId: 1187, 1188, 1189 and 1190 in turn. All
                // four use the catalogType value category and the activity's title rather than a
                // string resource.
                Intent intent = new Intent(host, CatalogActivity.class);
                intent.putExtra("catalogType", "category");
                intent.putExtra("catalogTitle", host.title);
                intent.putExtra("catalogId", "1187");
                host.startActivity(intent);

                break;

            case 4:
                host = this.activity;

                intent = new Intent(host, CatalogActivity.class);
                intent.putExtra("catalogType", "category");
                intent.putExtra("catalogTitle", host.title);
                intent.putExtra("catalogId", "1188");
                host.startActivity(intent);

                break;

            case 5:
                host = this.activity;

                intent = new Intent(host, CatalogActivity.class);
                intent.putExtra("catalogType", "category");
                intent.putExtra("catalogTitle", host.title);
                intent.putExtra("catalogId", "1189");
                host.startActivity(intent);

                break;

            case 6:
                host = this.activity;

                intent = new Intent(host, CatalogActivity.class);
                intent.putExtra("catalogType", "category");
                intent.putExtra("catalogTitle", host.title);
                intent.putExtra("catalogId", "1190");
                host.startActivity(intent);

                break;
            default:
                // Any kind outside 0 to 6 lands here. The activity is used through
                // ComponentActivity to reach its OnBackPressedDispatcher.
                ComponentActivity backHost = this.activity;

                backHost.getOnBackPressedDispatcher().b();
                break;
        }

    }
}
