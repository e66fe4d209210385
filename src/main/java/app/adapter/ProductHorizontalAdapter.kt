/*
 * Shows products in a horizontal scroller, binding each row to its Product, its index as quantity,
 * and a ProductActionHandler built over the whole list. The three label views start hidden on
 * every bind. Each is shown only for a label whose labelname equals top right, top left or bottom,
 * ignoring case, and that label is passed to imageTwo, imageOne or imageThree.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ProductActionHandler
import app.databinding.ProductDetailBinding2
import app.model.Product
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class ProductHorizontalAdapter(private val context: Context, private val products: ArrayList<Product>):
    RecyclerView.Adapter<ProductHorizontalAdapter.ProductViewHolder>(){
    override fun getItemCount(): Int {
        return products.size
    }

    class ProductViewHolder(view: View): RecyclerView.ViewHolder(view){
        val binding = DataBindingUtil.bind(view) as ProductDetailBinding2?
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {

      // Holders are recycled, so hiding all three views first keeps a product with no labels from
      // showing the label views of the last product bound to this row.
      holder.binding?.thumbnail!!.visibility =View.GONE
      holder.binding.zoomHint.visibility =View.GONE
      holder.binding.galleryImage.visibility =View.GONE

      with(holder.binding){
          val product = products[position]
          // The binding variable quantity receives the row index, e.g. 0 for the first product.
          quantity = position
          this.product = product
          this.brand = ProductActionHandler(context, products)

          if(!product.productLabelList.isEmpty())
              // If two labels share a position name, the later one in the list wins, because each
              // match overwrites the same binding variable.
              for ((index, value) in product.productLabelList.withIndex())
              {
                  if(value.labelname.equals("top right", true)) {
                     holder.binding.zoomHint.visibility =View.VISIBLE
                      holder.binding.imageTwo = this@ProductHorizontalAdapter.products.get(position).productLabelList.get(index)

                  }
                  if(value.labelname.equals("top left", true)) {
                      holder.binding.galleryImage.visibility =View.VISIBLE
                      holder.binding.imageOne = this@ProductHorizontalAdapter.products.get(position).productLabelList.get(index)

                  }
                  if(value.labelname.equals("bottom", true)) {
                      holder.binding.thumbnail.visibility =View.VISIBLE
                      holder.binding.imageThree = this@ProductHorizontalAdapter.products.get(position).productLabelList.get(index)

                  }
              }

          executePendingBindings()
      }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
      val view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_scroller_product_view, parent, false)
        return ProductViewHolder(view)
    }
}
