/*
 * Message request that carries the dialog model MessageServiceImpl shows.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.message

import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel

class DialogRequest(val model: BCUiDialogModel) : MessageRequest()
