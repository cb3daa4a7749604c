/*
 * Wraps the e-shop product items in a replaceable list that starts empty.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetEShopProductsResponse : AbstractResponse() {

    var data: List<GetEShopProductsItemResponse> = ArrayList()
}
