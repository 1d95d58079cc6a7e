package products

import com.elvalia.payboxlib.client.product.ProductItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The products the paywall offers and the one it buys, as the app set them at start-up.
 */
object ProductRepository {
    /**
     * Empty until setProducts is called; a collector gets the latest value at once.
     */
    private val result = MutableStateFlow<ProductResult>(ProductResult.Empty)

    fun productResult(): StateFlow<ProductResult> = result

    /**
     * selectedProductId is not checked against the list.
     */
    fun setProducts(products: List<ProductItem>, selectedProductId: String) {
        result.value = ProductResult.Success(products, selectedProductId)
    }
}

sealed class ProductResult {
    object Empty : ProductResult()
    data class Success(val products: List<ProductItem>, val selectedProductId: String) : ProductResult()
}

object ProductItemMapper {
    /**
     * Answers the stored list itself, not a copy.
     */
    fun toProductItems(result: ProductResult.Success): List<ProductItem> = result.products
}
