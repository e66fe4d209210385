package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ProductActionHandler
import app.databinding.ItemCartItemRecommendBinding
import app.databinding.ItemCatalogProductGridBinding
import app.databinding.ItemCatalogProductListBinding
import app.model.Product
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

/**
 * One adapter, three layouts: viewType picks list (1), grid (2) or cart recommendation (anything
 * else) for every row at once. Changing viewType later needs a full refresh, since existing
 * holders keep their old layout.
 */
class CatalogProductAdapter(
        val context: Context?,
        val items: ArrayList<Product>,
        var viewType: Int


) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The binding is held as the base ViewDataBinding and cast per layout in onBindViewHolder; a
     * holder from one layout bound under another viewType throws ClassCastException.
     */
    class CatalogProductHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: ViewDataBinding? = DataBindingUtil.bind<ViewDataBinding>(view)
    }


    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val productHolder = holder as CatalogProductHolder
        val viewModel = items[position]
        // Stores the row index on the product itself, so the same Product in two lists keeps
        // whichever index was bound last.
        viewModel.productPosition = position
        // 1: catalog list, 2: catalog grid, anything else: cart recommendations
        if (viewType==1){
            (productHolder.binding as ItemCatalogProductListBinding).texts = position
            (productHolder.binding as ItemCatalogProductListBinding).model= viewModel
            (productHolder.binding as ItemCatalogProductListBinding).handler = ProductActionHandler(context,items)
            (productHolder.binding as ItemCatalogProductListBinding).favoriteIcon.visibility=View.GONE
            (productHolder.binding as ItemCatalogProductListBinding).cartIcon.visibility=View.GONE
            (productHolder.binding as ItemCatalogProductListBinding).thumbnail.visibility=View.GONE
            // All three label slots were hidden just above, so a recycled row never keeps a badge
            // from its previous product.
            if (viewModel.productLabelList.isNotEmpty()){
                // Labels match by name, ignoring case; if two labels share a name, the later one
                // wins its slot. Unknown names are ignored.
                for ((index, data) in viewModel.productLabelList.withIndex()) {
                    if (data.labelname.equals("top left", true)) {
                        (productHolder.binding as ItemCatalogProductListBinding).favoriteIcon.visibility=View.VISIBLE
                        (productHolder.binding as ItemCatalogProductListBinding).cardTwoViewModel = viewModel.productLabelList[index]
                    }
                    if (data.labelname.equals("top right", true)) {
                        (productHolder.binding as ItemCatalogProductListBinding).cartIcon.visibility=View.VISIBLE
                        (productHolder.binding as ItemCatalogProductListBinding).priceViewModel = viewModel.productLabelList[index]
                    }
                    if (data.labelname.equals("bottom", true)) {
                        (productHolder.binding as ItemCatalogProductListBinding).thumbnail.visibility=View.VISIBLE
                        (productHolder.binding as ItemCatalogProductListBinding).thumbViewModel = viewModel.productLabelList[index]
                    }

                }
            }
        }else if (viewType==2){
            (productHolder.binding as ItemCatalogProductGridBinding).texts = position
            (productHolder.binding as ItemCatalogProductGridBinding).card = viewModel
            (productHolder.binding as ItemCatalogProductGridBinding).listener = ProductActionHandler(context,items)
            (productHolder.binding as ItemCatalogProductGridBinding).priceTag.visibility=View.GONE
            (productHolder.binding as ItemCatalogProductGridBinding).thumbnail.visibility=View.GONE
            (productHolder.binding as ItemCatalogProductGridBinding).favorite.visibility=View.GONE
            // Same label rules as the list layout, but here "top left" shows thumbnail and
            // "bottom" shows priceTag.
            if (viewModel.productLabelList.isNotEmpty()){
                for ((index, data) in viewModel.productLabelList.withIndex()) {
                    if (data.labelname.equals("top left", true)) {
                        (productHolder.binding as ItemCatalogProductGridBinding).thumbnail.visibility=View.VISIBLE
                        (productHolder.binding as ItemCatalogProductGridBinding).conLeftViewModel = viewModel.productLabelList[index]
                    }
                    if (data.labelname.equals("top right", true)) {
                        (productHolder.binding as ItemCatalogProductGridBinding).favorite.visibility=View.VISIBLE
                        (productHolder.binding as ItemCatalogProductGridBinding).topRight = viewModel.productLabelList[index]
                    }
                    if (data.labelname.equals("bottom", true)) {
                        (productHolder.binding as ItemCatalogProductGridBinding).priceTag.visibility=View.VISIBLE
                        (productHolder.binding as ItemCatalogProductGridBinding).bottomWhole = viewModel.productLabelList[index]
                    }

                }
            }
        }else{
            (productHolder.binding as ItemCartItemRecommendBinding).texts= position
            (productHolder.binding as ItemCartItemRecommendBinding).viewModel = viewModel
            (productHolder.binding as ItemCartItemRecommendBinding).listener = ProductActionHandler(context,items)

            (productHolder.binding as ItemCartItemRecommendBinding).containerThree.visibility=View.GONE
            (productHolder.binding as ItemCartItemRecommendBinding).containerOne.visibility=View.GONE
            (productHolder.binding as ItemCartItemRecommendBinding).containerTwo.visibility=View.GONE
            // Same label rules; "top left", "bottom" and "top right" map to containers one, two
            // and three.
            if (viewModel.productLabelList.isNotEmpty()){
                for ((index, data) in viewModel.productLabelList.withIndex()) {
                    if (data.labelname.equals("top left", true)) {
                        (productHolder.binding as ItemCartItemRecommendBinding).containerOne.visibility=View.VISIBLE
                        (productHolder.binding as ItemCartItemRecommendBinding).cardOneViewModel = viewModel.productLabelList[index]
                    }
                    if (data.labelname.equals("top right", true)) {
                        (productHolder.binding as ItemCartItemRecommendBinding).containerThree.visibility=View.VISIBLE
                        (productHolder.binding as ItemCartItemRecommendBinding).cardThreeViewModel = viewModel.productLabelList[index]
                    }
                    if (data.labelname.equals("bottom", true)) {
                        (productHolder.binding as ItemCartItemRecommendBinding).containerTwo.visibility=View.VISIBLE
                        (productHolder.binding as ItemCartItemRecommendBinding).cardTwoViewModel = viewModel.productLabelList[index]
                    }

                }
            }
        }

        // Forces the bindings to apply now, so the row is measured with its final content before
        // it is drawn.
        productHolder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The parameter viewType is ignored; the adapter's own field decides, which
        // getItemViewType returns for every row anyway.
        if (this.viewType== 1) {
            return CatalogProductHolder(LayoutInflater.from(context).inflate(R.layout.item_catalog_product_list, parent, false))
        }else if (this.viewType== 2) {
            return CatalogProductHolder(LayoutInflater.from(context).inflate(R.layout.item_catalog_product_grid, parent, false))
        }else {
            return CatalogProductHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_item_recommend, parent, false))
        }
    }

    /**
     * Every position reports the same type, so RecyclerView's pool keeps one kind of holder.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType!!
    }


}
