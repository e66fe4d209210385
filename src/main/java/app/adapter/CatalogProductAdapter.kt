/*
 * Shows Product rows in one of three data-bound layouts, chosen once by the adapter's viewType
 * field rather than per item. onCreateViewHolder inflates the layout for that field.
 * onBindViewHolder casts the holder's generic binding to the matching binding class and passes in
 * the product, its position and a ProductActionHandler built over the whole items list. It then
 * shows only the label overlays that the product carries. Count, row models and handlers all read
 * the same items list, so the owner must notify the adapter after changing it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ProductActionHandler
import app.databinding.HomeCardsBinding
import app.databinding.ProductCardBinding
import app.databinding.ProductListItemBinding
import app.model.Product
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

/**
 * viewType is a var read by onCreateViewHolder, onBindViewHolder and getItemViewType, so the
 * binding cast in bind matches the inflated layout only while the field keeps the value it had
 * when the row was created.
 */
class CatalogProductAdapter(
        val context: Context?,
        val items: ArrayList<Product>,
        var viewType: Int


) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the binding as the base ViewDataBinding type so one holder class serves all three
     * layouts; onBindViewHolder casts it to the concrete class for the current viewType.
     */
    class CatalogProductHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: ViewDataBinding? = DataBindingUtil.bind<ViewDataBinding>(view)
    }


    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val productHolder = holder as CatalogProductHolder
        val viewModel = items[position]
        // Writes the row index onto the product model itself; it is rewritten on every bind, so it
        // holds the position from the most recent bind.
        viewModel.productPosition = position
        // 1: catalog list, 2: catalog grid, anything else: cart recommendations
        if (viewType==1){
            (productHolder.binding as ProductCardBinding).setPrice(position)
            (productHolder.binding as ProductCardBinding).setProductInfo(viewModel)
            (productHolder.binding as ProductCardBinding).setSellerInfo(ProductActionHandler(context!!,items))
            (productHolder.binding as ProductCardBinding).favoriteIcon.visibility=View.GONE
            (productHolder.binding as ProductCardBinding).cartIcon.visibility=View.GONE
            (productHolder.binding as ProductCardBinding).thumbnail.visibility=View.GONE
            // The three overlays were hidden just above because a recycled row may still show the
            // previous product's labels; the loop re-shows only those this product has. Matching
            // ignores case but must be exact: labels "Top Left" and "BOTTOM" make favoriteIcon and
            // thumbnail visible while cartIcon stays gone, and any other name is skipped.
            if (viewModel.productLabelList.isNotEmpty()){
                // If two labels share a name, each match calls the same setter again, so the later
                // label's image is the one left bound.
                for ((index, data) in viewModel.productLabelList.withIndex()) {
                    if (data.labelname.equals("top left", true)) {
                        (productHolder.binding as ProductCardBinding).favoriteIcon.visibility=View.VISIBLE
                        (productHolder.binding as ProductCardBinding).setSecondaryImage(viewModel.productLabelList[index])
                    }
                    if (data.labelname.equals("top right", true)) {
                        (productHolder.binding as ProductCardBinding).cartIcon.visibility=View.VISIBLE
                        (productHolder.binding as ProductCardBinding).setPrimaryImage(viewModel.productLabelList[index])
                    }
                    if (data.labelname.equals("bottom", true)) {
                        (productHolder.binding as ProductCardBinding).thumbnail.visibility=View.VISIBLE
                        (productHolder.binding as ProductCardBinding).setBadgeImage(viewModel.productLabelList[index])
                    }

                }
            }
        }else if (viewType==2){
            (productHolder.binding as ProductListItemBinding).setBadgeCount(position)
            (productHolder.binding as ProductListItemBinding).setItem(viewModel)
            (productHolder.binding as ProductListItemBinding).setShop(ProductActionHandler(context!!,items))
            (productHolder.binding as ProductListItemBinding).badgeView.visibility=View.GONE
            (productHolder.binding as ProductListItemBinding).thumbnailView.visibility=View.GONE
            (productHolder.binding as ProductListItemBinding).iconView.visibility=View.GONE
            // Same reset-then-show pattern for the second layout: top left shows thumbnailView,
            // top right shows iconView and bottom shows badgeView, each with its own image setter.
            if (viewModel.productLabelList.isNotEmpty()){
                for ((index, data) in viewModel.productLabelList.withIndex()) {
                    if (data.labelname.equals("top left", true)) {
                        (productHolder.binding as ProductListItemBinding).thumbnailView.visibility=View.VISIBLE
                        (productHolder.binding as ProductListItemBinding).setPrimaryImage(viewModel.productLabelList[index])
                    }
                    if (data.labelname.equals("top right", true)) {
                        (productHolder.binding as ProductListItemBinding).iconView.visibility=View.VISIBLE
                        (productHolder.binding as ProductListItemBinding).setSecondaryImage(viewModel.productLabelList[index])
                    }
                    if (data.labelname.equals("bottom", true)) {
                        (productHolder.binding as ProductListItemBinding).badgeView.visibility=View.VISIBLE
                        (productHolder.binding as ProductListItemBinding).setTertiaryImage(viewModel.productLabelList[index])
                    }

                }
            }
        }else{
            (productHolder.binding as HomeCardsBinding).setCount(position)
            (productHolder.binding as HomeCardsBinding).setViewModel(viewModel)
            (productHolder.binding as HomeCardsBinding).setHandler(ProductActionHandler(context!!,items))

            (productHolder.binding as HomeCardsBinding).icon2.visibility=View.GONE
            (productHolder.binding as HomeCardsBinding).image1.visibility=View.GONE
            (productHolder.binding as HomeCardsBinding).icon1.visibility=View.GONE
            // Fallback for any other viewType: top left shows image1 with setCardOneViewModel, top
            // right shows icon2 with setCardThreeViewModel, and bottom shows icon1 with
            // setCardTwoViewModel.
            if (viewModel.productLabelList.isNotEmpty()){
                for ((index, data) in viewModel.productLabelList.withIndex()) {
                    if (data.labelname.equals("top left", true)) {
                        (productHolder.binding as HomeCardsBinding).image1.visibility=View.VISIBLE
                        (productHolder.binding as HomeCardsBinding).setCardOneViewModel(viewModel.productLabelList[index])
                    }
                    if (data.labelname.equals("top right", true)) {
                        (productHolder.binding as HomeCardsBinding).icon2.visibility=View.VISIBLE
                        (productHolder.binding as HomeCardsBinding).setCardThreeViewModel(viewModel.productLabelList[index])
                    }
                    if (data.labelname.equals("bottom", true)) {
                        (productHolder.binding as HomeCardsBinding).icon1.visibility=View.VISIBLE
                        (productHolder.binding as HomeCardsBinding).setCardTwoViewModel(viewModel.productLabelList[index])
                    }

                }
            }
        }

        // Applies the variables and visibilities set above now rather than on the next frame, so
        // the row is measured and drawn with this product instead of the recycled one.
        productHolder.binding?.executePendingBindings()
    }

    /**
     * The layout follows the adapter's field, not the viewType parameter, which always equals it
     * here because getItemViewType returns that field: 1 gives item_catalog_product_list, 2 gives
     * item_catalog_product_grid, and any other value, such as 0, gives item_cart_item_recommend.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (this.viewType== 1) {
            return CatalogProductHolder(LayoutInflater.from(context).inflate(R.layout.item_catalog_product_list, parent, false))
        }else if (this.viewType== 2) {
            return CatalogProductHolder(LayoutInflater.from(context).inflate(R.layout.item_catalog_product_grid, parent, false))
        }else {
            return CatalogProductHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_item_recommend, parent, false))
        }
    }

    /**
     * Returns the same value for every position, so RecyclerView treats all rows as one type and
     * recycles holders freely among them.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType!!
    }


}
