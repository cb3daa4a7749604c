package org.chromium.support_lib_boundary.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.features.accountsettings.AccountSettingsAction
import at.melnemex.mbanking.features.accountsettings.AccountSettingsContent
import at.melnemex.mbanking.features.accountsettings.AccountSettingsUiState
import at.melnemex.mbanking.features.accountsettings.AccountSettingsViewModel
import at.melnemex.mbanking.features.news.NewsScreenContent
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.TradeCenterChooserContent
import at.melnemex.mbanking.features.securitiesorder.securityorder.components.TradeCenterTileContent
import at.melnemex.mbanking.features.securitiesorder.securityorder.components.navigateToTradeCenterSelector
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.containers.baseContainer
import at.melnemex.mbanking.ui.component.containers.clickableCardContainer
import at.melnemex.mbanking.ui.component.dialog.AlertDialogProperties
import at.melnemex.mbanking.ui.component.dialog.AlertDialogSurface
import at.melnemex.mbanking.ui.component.dialog.FlowRowMeasurePolicy
import at.melnemex.mbanking.ui.theme.extendedTheme
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaaw
import com.google.android.material.textfield.TextInputLayout
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.builtins.i_2
import kotlin.reflect.jvm.internal.impl.builtins.n_2
import kotlin.reflect.jvm.internal.impl.builtins.o_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.b0
import kotlin.reflect.jvm.internal.impl.descriptors.impl.t0
import kotlin.reflect.jvm.internal.impl.descriptors.impl.u0
import kotlin.reflect.jvm.internal.impl.descriptors.t_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.j_2
import kotlin.reflect.jvm.internal.impl.metadata.g0
import kotlin.reflect.jvm.internal.impl.metadata.q0
import kotlin.reflect.jvm.internal.impl.metadata.y0
import kotlin.reflect.jvm.internal.impl.types.a1
import kotlin.reflect.jvm.internal.impl.types.c0
import kotlin.reflect.jvm.internal.impl.types.r0
import kotlin.reflect.jvm.internal.impl.types.y
import kotlin.reflect.jvm.internal.q1
import org.parceler.s_2
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale

abstract class b_2 {
    abstract fun hasSyntheticFlag(clazz: Class<*>): Boolean

    abstract fun getRecordComponentNames(clazz: Class<*>): Array<String>?

    abstract fun findAccessorMethod(
        recordClass: Class<*>,
        field: Field,
    ): Method?

    abstract fun getNoArgConstructor(clazz: Class<*>): Constructor<*>

    companion object {
        const val NONE = 0

        // A recycled bitmap throws. If allocationByteCount fails, the size is estimated from the
        // config: for example 100 x 50 at RGB_565 is 100 * 50 * 2 = 10000 bytes. Unlisted configs
        // count 4 bytes per pixel.
        @JvmStatic
        fun getAllocationSize(bitmap: Bitmap): Int {
            if (bitmap.isRecycled) {
                throw IllegalStateException(
                    "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}",
                )
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 -> bitmap.width * bitmap.height * 1
                    Bitmap.Config.RGB_565 -> bitmap.width * bitmap.height * 2
                    Bitmap.Config.ARGB_4444 -> bitmap.width * bitmap.height * 2
                    Bitmap.Config.RGBA_F16 -> bitmap.width * bitmap.height * 8
                    else -> bitmap.width * bitmap.height * 4
                }
            }
        }

        // Zero gets the default text color, positive amounts the positive color and negative
        // amounts the negative color.
        @JvmStatic
        fun getAmountTextColor(balance: Amount): Int =
            if (balance.centAmount != 0L) {
                if (balance.centAmount > 0L) {
                    R.color.amount_value_positive
                } else {
                    R.color.amount_value_negative
                }
            } else {
                R.color.content_default_textcolor
            }

        // Returns the first arity entries of type.l0(); with no n_2.q annotation the arity is 0
        // and the list is empty.
        @JvmStatic
        fun getFunctionParameterTypes(type: y): List<*> {
            isFunctionType(type)
            val arity = getArityFromAnnotation(type)
            return if (arity == 0) {
                kotlin.collections.e0.a
            } else {
                type.l0().subList(0, arity).map { (it as r0).b() }
            }
        }

        @JvmStatic
        fun getFunctionKind(
            classifier: kotlin.reflect.jvm.internal.impl.descriptors.g_2?,
        ): kotlin.reflect.jvm.internal.impl.builtins.functions.e? {
            if (classifier !is kotlin.reflect.jvm.internal.impl.descriptors.e) return null
            if (!i_2.H(classifier)) return null

            var kind: kotlin.reflect.jvm.internal.impl.builtins.functions.e? = null
            val fqName = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.h(classifier)
            if (fqName.d() && !fqName.a.isEmpty()) {
                val shortName = fqName.f().b()
                val parentName = fqName.g().e()
                val functionalClassKind = com.google.mlkit.common.sdkinternal.b_2.g(shortName, parentName)
                if (functionalClassKind != null) {
                    kind = functionalClassKind.a
                }
            }
            return kind
        }

        @JvmStatic
        fun getJvmErasure(classifier: KClassifier): KClass<*> {
            if (classifier !is KClass<*>) {
                if (classifier !is KTypeParameter) {
                    // Only KClass and KTypeParameter classifiers have an erasure here; anything
                    // else throws.
                    throw q1("Cannot calculate JVM erasure for type: $classifier")
                }
                val upperBounds = classifier.upperBounds
                // Prefer a bound whose class is neither an interface nor an annotation class
                var bound = upperBounds.firstOrNull {
                    val descriptor = (it as KTypeImpl).a.s0().a()
                    descriptor is kotlin.reflect.jvm.internal.impl.descriptors.e && descriptor.d0() != 2 && descriptor.d0() != 5
                }
                if (bound == null) {
                    bound = kotlin.collections.v_2.R0(upperBounds) as KType?
                }
                // A type parameter with no upper bounds erases to Any.
                return if (bound != null) getJvmErasureOfType(bound) else Any::class
            }
            return classifier
        }

        @JvmStatic
        fun getJvmErasureOfType(type: KType): KClass<*> {
            val classifier = type.classifier ?: throw q1("Cannot calculate JVM erasure for type: $type")
            return getJvmErasure(classifier)
        }

        // Returns how many compositions of the same total into the same number of parts come
        // before startIndices in lexicographic order, counting only those whose parts after the
        // first stay within threshold. Parts are taken to be at least 1. Example: [2, 1] with a
        // large threshold gives 1, because only [1, 2] comes before it.
        @JvmStatic
        fun countCompositions(
            startIndices: IntArray,
            threshold: Int,
            prune: Boolean,
        ): Int {
            var sum = 0
            for (index in startIndices) {
                sum += index
            }

            val length = startIndices.size
            var compositionCount = 0
            var storedState = 0

            var currentK = 0
            while (currentK < length - 1) {
                val currentBit = 1 shl currentK
                // The bit for part currentK stays set only if that part equals 1, because any run
                // of the inner loop clears it again. So storedState is 0 exactly when the
                // candidate part is above 1 and no earlier fixed part was 1.
                storedState = storedState or currentBit

                var position = 1
                // Tries each smaller value for part currentK and counts every composition of the
                // remainder that could follow it.
                while (position < startIndices[currentK]) {
                    // Stars and bars: the remaining sum - position split into length - currentK -
                    // 1 positive parts gives C(sum - position - 1, length - currentK - 2) ways.
                    var candidateCount = binomialCoefficient(sum - position - 1, length - currentK - 2)

                    // With prune set, removes the remainders whose parts are all at least 2, so
                    // every counted composition keeps at least one part equal to 1.
                    if (prune && storedState == 0 && sum - position - (length - currentK - 1) >= length - currentK - 1) {
                        candidateCount -= binomialCoefficient(sum - position - (length - currentK), length - currentK - 2)
                    }

                    // Removes remainders where some part exceeds threshold: for each too-large
                    // value invalidK, the rest is split among the other parts, times the number of
                    // positions that large part can take. With a single part left, that part is
                    // sum - position, so at most one composition is dropped.
                    if (length - currentK - 1 > 1) {
                        var invalidCount = 0

                        var invalidK = sum - position - (length - currentK - 2)
                        while (invalidK > threshold) {
                            invalidCount += binomialCoefficient(sum - position - invalidK - 1, length - currentK - 3)
                            invalidK--
                        }

                        candidateCount -= invalidCount * (length - currentK - 1)
                    } else if (sum - position > threshold) {
                        candidateCount--
                    }

                    compositionCount += candidateCount
                    position++
                    storedState = storedState and currentBit.inv()
                }
                // position now equals startIndices[currentK] (or 1 if that part is 0), so sum
                // becomes the total still left for the later parts.
                sum -= position
                currentK++
            }

            return compositionCount
        }

        @JvmStatic
        fun getUnderlyingTypeOrNull(type: y): y? {
            isFunctionType(type)
            val hasExtensionAnnotation: Boolean = type.annotations.j(n_2.p) != null

            return if (hasExtensionAnnotation) {
                // The receiver sits right after the leading entries, so its index equals the
                // arity.
                val arity = getArityFromAnnotation(type)
                (type.l0()[arity] as r0).b()
            } else {
                null
            }
        }

        // Skips the leading arity entries and the receiver slot when n_2.p is present, and drops
        // the last entry. Example: arity 2 with a receiver over [A, B, R, P1, P2, Ret] gives [P1,
        // P2].
        @JvmStatic
        fun getValueArgumentTypes(type: y): List<*> {
            isFunctionType(type)
            val arguments = type.l0()
            val firstValueParameterIndex = getArityFromAnnotation(type)
            return arguments.subList(
                firstValueParameterIndex + (if (isFunctionType(type) && type.annotations.j(n_2.p) != null) 1 else 0),
                arguments.size - 1,
            )
        }

        // Decodes two hex digits per byte, for example "1F" to 31 and "ff" to -1. A trailing odd
        // digit is ignored. Null or empty input gives an empty array, and so does any non-hex
        // character.
        @JvmStatic
        fun hexStringToBytes(hex: String?): ByteArray {
            if (TextUtils.isEmpty(hex)) return byteArrayOf()
            val upperHex = try {
                // Locale.ENGLISH keeps upper-casing independent of the device locale, whose case
                // rules can map letters to characters outside the hex range.
                hex!!.uppercase(Locale.ENGLISH)
            } catch (e: Throwable) {
                e.message
                return byteArrayOf()
            }

            val len = upperHex.length / 2
            val result = ByteArray(len)
            try {
                val chars = upperHex.toByteArray(charset("UTF-8"))

                for (i in 0 until len) {
                    // The high digit is shifted into the upper four bits. Its lower four bits are
                    // then zero, so the xor below acts as an or with the low digit.
                    val firstDigit =
                        (java.lang.Byte.decode("0x" + String(byteArrayOf(chars[i * 2]), charset("UTF-8"))).toInt() shl 4).toByte()
                    val secondDigit = java.lang.Byte.decode("0x" + String(byteArrayOf(chars[i * 2 + 1]), charset("UTF-8")))
                    result[i] = (firstDigit.toInt() xor secondDigit.toInt()).toByte()
                }
                return result
            } catch (e: UnsupportedEncodingException) {
                e.message
                return byteArrayOf()
            } catch (e: NumberFormatException) {
                e.message
                return byteArrayOf()
            }
        }

        @JvmStatic
        fun isFunctionType(type: y): Boolean {
            val classifier = type.s0().a()
            var result = false
            if (classifier != null) {
                val kind = getFunctionKind(classifier)
                // Only Function and SuspendFunction count; any other kind gives false.
                if (kind == kotlin.reflect.jvm.internal.impl.builtins.functions.e.Function ||
                    kind == kotlin.reflect.jvm.internal.impl.builtins.functions.e.SuspendFunction
                ) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun isDisableFragmentGetContextFix(context: Context): Boolean {
            kotlin.reflect.h0.r(
                dagger.hilt.android.flags.a_2::class.java,
                kotlin.collections.m0.v(context.applicationContext),
            ) as dagger.hilt.android.flags.a_2
            val flagValues = Collections.emptySet<Boolean>()
            com.google.mlkit.vision.common.internal.d_2.r(
                flagValues.size <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.",
            )
            // With no binding the result is true. More than one binding fails the check above.
            if (flagValues.isEmpty()) {
                return true
            }
            return flagValues.iterator().next()
        }

        @JvmStatic
        fun isSuspendFunctionType(type: y): Boolean {
            val classifier = type.s0().a()
            return (if (classifier != null) getFunctionKind(classifier) else null) ==
                kotlin.reflect.jvm.internal.impl.builtins.functions.e.SuspendFunction
        }

        @JvmStatic
        fun toSingletonList(element: Any?): List<Any?> = Collections.singletonList(element)

        // Null or empty input gives "". Otherwise the result has two lowercase digits per byte,
        // for example -1 to "ff" and 10 to "0a".
        @JvmStatic
        fun bytesToHex(bytes: ByteArray?): String =
            if (bytes == null || bytes.isEmpty()) {
                ""
            } else {
                buildString {
                    for (byte in bytes) {
                        // Masking with 0xFF stops sign extension, which would turn -1 into
                        // "ffffffff".
                        val hex = Integer.toHexString(byte.toInt() and 0xFF)
                        if (hex.length == 1) append('0')
                        append(hex)
                    }
                }
            }

        @JvmStatic
        fun <T> createProxy(
            iface: Class<T>,
            handler: InvocationHandler?,
        ): T? {
            // A null handler gives null instead of a proxy.
            if (handler == null) return null
            return iface.cast(Proxy.newProxyInstance(b_2::class.java.classLoader, arrayOf(iface), handler))
        }

        // Computes C(numerator, denominator) by multiplying the larger factors and dividing by 1,
        // 2, … along the way. Each division is exact because a product of j consecutive integers
        // is divisible by j!. Example C(5, 2): 5 / 1 = 5, then 5 * 4 / 2 = 10.
        @JvmStatic
        fun binomialCoefficient(
            numerator: Int,
            denominator: Int,
        ): Int {
            var i = 0
            var nK = 0

            // Uses the smaller of denominator and numerator - denominator as the count of factors,
            // which keeps the loop and the intermediate values short.
            if (numerator - denominator > denominator) {
                i = numerator - denominator
                nK = denominator
            } else {
                i = denominator
                nK = numerator - denominator
            }

            var result = 1
            var divisor = 1
            var n = numerator
            while (n > i) {
                // Intermediate products are Int and wrap silently once they pass Int.MAX_VALUE.
                result *= n
                if (divisor <= nK) {
                    result /= divisor
                    divisor++
                }
                n--
            }

            // Finishes any divisions left over once all factors have been multiplied in.
            while (divisor <= nK) {
                result /= divisor
                divisor++
            }

            return result
        }

        @JvmStatic
        fun getArityFromAnnotation(type: y): Int {
            // A missing n_2.q annotation means an arity of 0.
            val annotation = type.annotations.j(n_2.q) ?: return 0

            val value = kotlin.collections.m0.E(annotation.a(), o_2.d) as kotlin.reflect.jvm.internal.impl.resolve.constants.g_2
            return ((value as kotlin.reflect.jvm.internal.impl.resolve.constants.k_2).a as Number).toInt()
        }

        // Returns null when the class annotations yield no kind or version array. It also returns
        // null for a CLASS, FILE_FACADE or MULTIFILE_CLASS_PART whose headerVisitor.d is missing
        // after the version check.
        @JvmStatic
        fun loadKotlinClass(klass: Class<*>): kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b_2? {
            // Every header field is reset before the annotations are visited, so anything left
            // unset reads as null or 0 below.
            val headerVisitor = kotlin.reflect.jvm.internal.impl.load.kotlin.header.f_2()
            headerVisitor.a = null
            headerVisitor.b = null
            headerVisitor.c = 0
            headerVisitor.d = null
            headerVisitor.e = null
            headerVisitor.f = null
            headerVisitor.g = null
            headerVisitor.h = null
            // Collect the Kotlin metadata annotations of the class into the header visitor
            for (annotation in klass.declaredAnnotations) {
                val annotationClass = com.huawei.secure.android.common.ssl.util.c_2.G(
                    com.huawei.secure.android.common.ssl.util.c_2.A(annotation),
                )
                val classId = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d_2.a(annotationClass)
                val fqName = classId.b()
                val argumentVisitor: kotlin.reflect.jvm.internal.impl.load.kotlin.k_2? =
                    if (fqName == kotlin.reflect.jvm.internal.impl.load.java.x_2.a) {
                        kotlin.reflect.jvm.internal.impl.load.kotlin.header.d_2(headerVisitor, 0)
                    } else if (fqName == kotlin.reflect.jvm.internal.impl.load.java.x_2.o) {
                        com.huawei.agconnect.config.impl.e(headerVisitor, 15)
                    } else if (!kotlin.reflect.jvm.internal.impl.load.kotlin.header.f_2.i && headerVisitor.g == null) {
                        val kind = kotlin.reflect.jvm.internal.impl.load.kotlin.header.f_2.j.get(classId)
                            as kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2?
                        if (kind != null) {
                            headerVisitor.g = kind
                            kotlin.reflect.jvm.internal.impl.load.kotlin.header.d_2(headerVisitor, 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (argumentVisitor != null) {
                    kotlin.math.a_2.T(argumentVisitor, annotation, annotationClass)
                }
            }
            val currentVersion = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.g_2.g
            val classHeader = run {
                val versionArray = headerVisitor.a
                if (headerVisitor.g == null || versionArray == null) return@run null
                val metadataVersion = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.g_2(
                    versionArray,
                    (headerVisitor.c and 8) != 0,
                )
                // For a metadata version that fails the check against currentVersion,
                // headerVisitor.d is moved into headerVisitor.f and cleared. A CLASS, FILE_FACADE
                // or MULTIFILE_CLASS_PART is then still returned, with d null.
                if (!metadataVersion.b(currentVersion)) {
                    headerVisitor.f = headerVisitor.d
                    headerVisitor.d = null
                } else {
                    val kind = headerVisitor.g
                    if ((kind == kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2.CLASS ||
                            kind == kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2.FILE_FACADE ||
                            kind == kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2.MULTIFILE_CLASS_PART) &&
                        headerVisitor.d == null
                    ) {
                        return@run null
                    }
                }
                val strings = headerVisitor.h
                if (strings != null) {
                    kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.a_2.a(strings)
                }
                kotlin.reflect.jvm.internal.impl.load.kotlin.header.b_2(
                    headerVisitor.g,
                    metadataVersion,
                    headerVisitor.d,
                    headerVisitor.f,
                    headerVisitor.e,
                    headerVisitor.b,
                    headerVisitor.c,
                )
            } ?: return null
            return kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b_2(klass, classHeader)
        }

        // Argument order is leading types, then the receiver if present, then the parameters, then
        // the return type. getUnderlyingTypeOrNull and getValueArgumentTypes read the arguments
        // back in that order. Example: 1 leading type, a receiver and 2 parameters give arity 4,
        // class Function4 and 5 arguments.
        @JvmStatic
        fun createFunctionClassType(
            builtIns: i_2,
            annotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.h_2,
            receiverType: y?,
            leadingTypes: List<*>,
            parameterTypes: ArrayList<*>,
            returnType: y,
            suspendFunction: Boolean,
        ): c0 {
            val arguments = ArrayList<Any?>(leadingTypes.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)
            arguments.addAll(leadingTypes.map { s_2.d(it as y) })
            kotlin.reflect.jvm.internal.impl.utils.k_2.a(arguments, if (receiverType != null) s_2.d(receiverType) else null)
            for (parameterType in parameterTypes) {
                arguments.add(s_2.d(parameterType as y))
            }
            arguments.add(s_2.d(returnType))

            // The arity counts every argument except the return type.
            val arity = leadingTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
            val classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.e
            if (suspendFunction) {
                classDescriptor = builtIns.v(arity)
            } else {
                o_2.a
                classDescriptor = builtIns.j("Function$arity")
            }

            var typeAnnotations = annotations
            if (receiverType != null) {
                val extensionFqName = n_2.p
                // The n_2.p annotation is added only when it is not already present, so it is
                // never listed twice.
                if (!typeAnnotations.m(extensionFqName)) {
                    val merged = kotlin.collections.v_2.f1(
                        typeAnnotations,
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.j_2(builtIns, extensionFqName, kotlin.collections.f0.a),
                    )
                    typeAnnotations = if (merged.isEmpty()) {
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2.a
                    } else {
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2(merged, 0)
                    }
                }
            }
            // The n_2.q annotation records leadingTypes.size, which getArityFromAnnotation reads
            // back as the offset of the receiver and parameters.
            if (!leadingTypes.isEmpty()) {
                val count = leadingTypes.size
                val countFqName = n_2.q
                if (!typeAnnotations.m(countFqName)) {
                    val countValue = kotlin.reflect.jvm.internal.impl.resolve.constants.k_2(count)
                    val valueArguments = kotlin.collections.m0.J(kotlin.k_2(o_2.d, countValue))
                    val merged = kotlin.collections.v_2.f1(
                        typeAnnotations,
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.j_2(builtIns, countFqName, valueArguments),
                    )
                    typeAnnotations = if (!merged.isEmpty()) {
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2(merged, 0)
                    } else {
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2.a
                    }
                }
            }
            return kotlin.reflect.jvm.internal.impl.types.f_2.q(
                kotlin.reflect.jvm.internal.impl.types.c_2.w(typeAnnotations),
                classDescriptor,
                arguments,
            )
        }

        // A single-parameter "remove" maps its parameter through a1.g(..., true), but only when
        // that parameter maps to INT and it overrides a member of n_2.J whose parameter maps to
        // java/lang/Object. Other single-parameter functions in a class take the same path when
        // i_2.t(container) is non-null and the container and parameter class give the same e.g
        // value.
        @JvmStatic
        fun getMappedRemoveParameterType(
            f: t_2,
            valueParameterDescriptor: t0?,
        ): j_2? {
            val isRemove = (f as kotlin.reflect.jvm.internal.impl.descriptors.impl.n_2).name.b() == "remove"
            val typeMapping = kotlin.reflect.jvm.internal.impl.utils.c_2.a
            if (isRemove && f.x().size == 1 &&
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.k(f).e_3() !is kotlin.reflect.jvm.internal.impl.load.java.descriptors.c_2 &&
                !i_2.z(f)
            ) {
                val valueParameters = f.a_6().x()
                val type = (valueParameters.single() as u0).type
                val typeFactory = kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k
                val jvmType = kotlin.reflect.h0.C(type, typeFactory, typeMapping) as j_2?
                val primitiveType = jvmType as? kotlin.reflect.jvm.internal.impl.load.kotlin.i_2
                if (primitiveType?.i == kotlin.reflect.jvm.internal.impl.resolve.jvm.d_2.INT) {
                    val overridden = kotlin.reflect.jvm.internal.impl.load.java.f_2.a(f)
                    if (overridden != null) {
                        val overriddenParameters = overridden.a_6().x()
                        val overriddenType = (overriddenParameters.single() as u0).type
                        val overriddenJvmType = kotlin.reflect.h0.C(overriddenType, typeFactory, typeMapping) as j_2?
                        val container = overridden.e_3()
                        if (kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.h(container) == n_2.J.i() &&
                            overriddenJvmType is kotlin.reflect.jvm.internal.impl.load.kotlin.h_2 &&
                            overriddenJvmType.i == "java/lang/Object"
                        ) {
                            val parameterType = (valueParameterDescriptor as u0).type
                            return kotlin.reflect.h0.C(
                                a1.g(parameterType, true),
                                kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k,
                                typeMapping,
                            ) as j_2?
                        }
                    }
                }
            }
            // Functions with any other number of parameters map the parameter type as is.
            if (f.x().size != 1) {
                val type = (valueParameterDescriptor as u0).type
                return kotlin.reflect.h0.C(type, kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k, typeMapping) as j_2?
            }
            val container = f.e_3() as? kotlin.reflect.jvm.internal.impl.descriptors.e
            if (container == null) {
                val type = (valueParameterDescriptor as u0).type
                return kotlin.reflect.h0.C(type, kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k, typeMapping) as j_2?
            }
            val parameterClassifier = (f.x().single() as u0).type.s0().a()
            val parameterClass = parameterClassifier as? kotlin.reflect.jvm.internal.impl.descriptors.e
            if (parameterClass == null || i_2.t(container) == null ||
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.g(container) !=
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.g(parameterClass)
            ) {
                val type = (valueParameterDescriptor as u0).type
                return kotlin.reflect.h0.C(type, kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k, typeMapping) as j_2?
            }
            val type = (valueParameterDescriptor as u0).type
            return kotlin.reflect.h0.C(a1.g(type, true), kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k, typeMapping) as j_2?
        }

        // The inline type is checked before the table index, so it wins when both flag bits are
        // set. With neither bit set the result is null.
        @JvmStatic
        fun getTypeFromTable(
            type: q0,
            typeTable: b0,
        ): q0? {
            val flags = type.c
            return if ((flags and 0x100) == 256) {
                type.m
            } else if ((flags and 0x200) == 512) {
                typeTable.a(type.n)
            } else {
                null
            }
        }

        @JvmStatic
        fun getReceiverTypeFromProto(
            proto: kotlin.reflect.jvm.internal.impl.metadata.y,
            typeTable: b0,
        ): q0? =
            if (proto.o()) {
                proto.j
            } else if ((proto.c and 0x40) == 64) {
                typeTable.a(proto.k)
            } else {
                null
            }

        @JvmStatic
        fun createLazyJavaAnnotations(
            c: coil.b_2,
            annotationsOwner: kotlin.reflect.jvm.internal.impl.load.java.structure.b_2,
        ): kotlin.reflect.jvm.internal.impl.load.java.lazy.c_2 =
            kotlin.reflect.jvm.internal.impl.load.java.lazy.c_2(c, annotationsOwner, false)

        // Unlike getTypeFromTable, a missing return type throws rather than yielding null.
        @JvmStatic
        fun getFunctionReturnType(
            proto: kotlin.reflect.jvm.internal.impl.metadata.y,
            typeTable: b0,
        ): q0 {
            val flags = proto.c
            return when {
                (flags and 8) == 8 -> proto.g
                (flags and 0x10) == 16 -> typeTable.a(proto.h)
                else -> throw IllegalStateException("No returnType in ProtoBuf.Function")
            }
        }

        @JvmStatic
        fun getPropertyReturnType(
            proto: g0,
            typeTable: b0,
        ): q0 {
            val flags = proto.c
            return when {
                (flags and 8) == 8 -> proto.g
                (flags and 0x10) == 16 -> typeTable.a(proto.h)
                else -> throw IllegalStateException("No returnType in ProtoBuf.Property")
            }
        }

        @JvmStatic
        fun setErrorText(
            textInputLayout: TextInputLayout,
            errorText: String?,
        ) {
            textInputLayout.error = errorText
        }

        @JvmStatic
        fun setBadgeColor(
            thisBadgeColor: com.mikepenz.materialdrawer.model.b_2,
            value: Int,
        ) {
            val holder = SevenZip.Compression.RangeCoder.a_2()
            holder.a = value
            thisBadgeColor.h = holder
        }

        @JvmStatic
        fun setNameText(
            thisName: com.mikepenz.materialdrawer.model.interfaces.c_2,
            value: String,
        ) {
            thisName.a(SevenZip.Compression.RangeCoder.a_2(value))
        }

        @Composable
        @JvmStatic
        fun AccountSettingsScreen(
            viewModel: AccountSettingsViewModel = hiltViewModel(),
            navigator: DestinationsNavigator?,
            resultRecipient: ResultRecipient<*, *>,
            resultBackNavigator: ResultBackNavigator<*>?,
        ) = BaseScreen(
            "Account Settings Screen",
            content = {
                val uiState by viewModel.uiState.collectAsState()
                resultRecipient.onNavResult { viewModel.onNavResult(it) }
                AccountSettingsScreenContent(
                    uiState = uiState,
                    onAction = { action -> viewModel.onAction(action, navigator, resultBackNavigator) },
                    onAccountSelected = viewModel::onAccountSelected,
                )
            },
        )

        @Composable
        @JvmStatic
        fun AccountSettingsScreenContent(
            uiState: AccountSettingsUiState,
            onAction: (AccountSettingsAction) -> Unit,
            onAccountSelected: () -> Unit,
        ) {
            val focusRequester = remember { FocusRequester() }
            val focusManager = LocalFocusManager.current
            val containerPadding = MaterialTheme.extendedTheme.paddings.contentPadding

            baseContainer(condition = uiState.error == null, resource = uiState.accounts, padding = containerPadding, onAppend = {
                AccountSettingsContent(uiState, onAccountSelected, focusRequester, focusManager, onAction)
            })
        }

        @JvmStatic
        fun clearArrayElement(
            index: Int,
            array: Array<Any?>,
        ) {
            // An index at or past the end leaves the array unchanged.
            if (index < array.size) {
                array[index] = null
            }
        }

        @Composable
        @JvmStatic
        fun AlertDialogBox(dialog: AlertDialogProperties) {
            val cornersRadius = 2.dp

            // Keyed on dialog, so the properties are rebuilt only when a different dialog is
            // passed.
            val properties = remember(dialog) {
                val dialogProperties = dialog.dialogProperties
                // Without an onDismiss handler, back press and outside clicks are turned off, so
                // the dialog can only close from its own content. The other properties are carried
                // over.
                if (dialog.onDismiss == null) {
                    DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false,
                        securePolicy = dialogProperties.securePolicy,
                        usePlatformDefaultWidth = dialogProperties.usePlatformDefaultWidth,
                        decorFitsSystemWindows = dialogProperties.decorFitsSystemWindows,
                    )
                } else {
                    dialogProperties
                }
            }

            Dialog(
                onDismissRequest = { dialog.onDismiss?.invoke() },
                properties = properties,
                content = { AlertDialogSurface(cornersRadius, dialog) },
            )
        }

        // Returns null rather than an empty array when nothing is left after trimming.
        @JvmStatic
        fun filterNonBlank(values: Array<String?>): Array<String>? {
            val result = ArrayList<String>()
            for (value in values) {
                if (value != null) {
                    // Trims every character at or below a space, control characters included.
                    val trimmed = value.trim { it <= ' ' }
                    if (trimmed.length > 0) {
                        result.add(trimmed)
                    }
                }
            }
            return if (result.size > 0) {
                result.toTypedArray()
            } else {
                null
            }
        }

        @Composable
        @JvmStatic
        fun AlertDialogFlowRow(
            mainAxisSpacing: Dp,
            crossAxisSpacing: Dp,
            content: @Composable () -> Unit,
        ) {
            // Keyed on both spacings, so the policy is recreated only when a spacing changes.
            val measurePolicy = remember(mainAxisSpacing, crossAxisSpacing) {
                FlowRowMeasurePolicy(mainAxisSpacing, crossAxisSpacing)
            }
            Layout(
                content = content,
                measurePolicy = measurePolicy,
            )
        }

        @JvmStatic
        fun getValueParameterType(
            proto: y0,
            typeTable: b0,
        ): q0 {
            val flags = proto.c
            return when {
                (flags and 4) == 4 -> proto.f
                (flags and 8) == 8 -> typeTable.a(proto.g)
                else -> throw IllegalStateException("No type in ProtoBuf.ValueParameter")
            }
        }

        @JvmStatic
        fun toDestinationSpec(route: String): com.ramcosta.composedestinations.spec.g_2 =
            com.ramcosta.composedestinations.spec.g_2(route)

        @JvmStatic
        fun ensureMainThread() {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException("Must be called from the main thread.")
            }
        }

        @Composable
        @JvmStatic
        fun NewsScreen(value: String?) {
            BaseScreen(
                "News Screen",
                content = { NewsScreenContent(value) },
            )
        }

        // Returns "und" for an empty list or when no confidence is above 0. Ties keep the earlier
        // entry, because only a strictly higher confidence replaces it.
        @JvmStatic
        fun getMostConfidentLanguage(result: List<zbaaw>): String {
            var language = "und"
            var maxConfidence = 0f

            for (identification in result) {
                if (!(maxConfidence >= identification.zbc())) {
                    maxConfidence = identification.zbc()
                    language = identification.zbf()
                }
            }

            return language
        }

        @Composable
        @JvmStatic
        fun TradCenterSelectorRoute(
            resultNavigator: ResultBackNavigator<InvestmentOrderTradeCenter?>?,
            tradeCenterList: ArrayList<InvestmentOrderTradeCenter>?,
            selectedTradeCenter: DropDownItem?,
        ) {
            BaseScreen("Trade Center Selector Screen", content = {
                TradeCenterChooserContent(tradeCenterList, selectedTradeCenter, resultNavigator)
            })
        }

        @Composable
        @JvmStatic
        fun TradeCenterTile(
            destinationsNavigator: DestinationsNavigator?,
            selectedInvestmentOrderTradeCenter: InvestmentOrderTradeCenter,
            investmentOrderTradeCenters: ArrayList<InvestmentOrderTradeCenter>,
            isClickable: Boolean,
            isFirst: Boolean,
            isSelected: Boolean,
            existingPositions: ArrayList<*>,
        ) {
            val volumeFormatted = selectedInvestmentOrderTradeCenter.getVolumeFormatted
            val tradeCenterInformation = android.support.v4.media.a_2.C(
                stringResource(id = R.string.security_order_tradecenter_stock_price),
                selectedInvestmentOrderTradeCenter.getDateTimeText,
            )
            // Throws if the selected trade center has no price.
            val stockPriceFormatted = com.google.mlkit.vision.common.internal.d_2.B(selectedInvestmentOrderTradeCenter.price!!, 2, 4, 8)
            val onTradeCenterCardClick = {
                navigateToTradeCenterSelector(
                    investmentOrderTradeCenters,
                    isClickable,
                    destinationsNavigator,
                    selectedInvestmentOrderTradeCenter,
                    existingPositions,
                    isFirst,
                )
            }
            // The border is shown only when there is more than one trade center to pick from and
            // the tile is clickable.
            val isValidateBorder = (investmentOrderTradeCenters.size > 1) && isClickable

            clickableCardContainer(onClick = onTradeCenterCardClick, isValidateBorder = isValidateBorder) {
                TradeCenterTileContent(
                    selectedInvestmentOrderTradeCenter,
                    isFirst,
                    isSelected,
                    investmentOrderTradeCenters,
                    isClickable,
                    volumeFormatted,
                    tradeCenterInformation,
                    stockPriceFormatted,
                )
            }
        }

        // Zero is shown in the positive color here. getAmountTextColor uses the default text color
        // for zero instead.
        @JvmStatic
        fun setAmountText(
            tv: TextView,
            amount: Amount?,
        ) {
            if (amount != null) {
                if (amount.centAmount < 0L) {
                    setNegativeAmountText(tv, amount)
                } else {
                    setPositiveAmountText(tv, amount)
                }
            } else {
                tv.text = ""
            }
        }

        @JvmStatic
        fun setNegativeAmountText(
            tv: TextView,
            amount: Amount?,
        ) {
            if (amount != null) {
                tv.text = formatAmount(amount)
                tv.setTextColor(tv.context.resources.getColor(R.color.amount_value_negative))
            } else {
                tv.text = ""
            }
        }

        @JvmStatic
        fun setPositiveAmountText(
            tv: TextView,
            amount: Amount?,
        ) {
            if (amount != null) {
                tv.text = formatAmount(amount)
                tv.setTextColor(tv.context.resources.getColor(R.color.amount_value_positive))
            } else {
                tv.text = ""
            }
        }

        @JvmStatic
        fun buildReadOnlyList(builder: kotlin.collections.builders.c_2<*>): kotlin.collections.builders.c_2<*> {
            builder.f()
            builder.c = true
            return if (builder.b <= 0) kotlin.collections.builders.c_2.d else builder
        }

        // Returns true once the drain must stop. When drain.e is set, the queue is dropped without
        // any signal. An error is delivered as soon as done is seen, even with items still queued.
        // Completion waits until the queue is empty.
        @JvmStatic
        fun checkTerminated(
            done: Boolean,
            empty: Boolean,
            observer: io.reactivex.observers.c_2,
            queue: io.reactivex.internal.fuseable.e,
            disposable: io.reactivex.disposables.b_2?,
            drain: io.reactivex.internal.observers.n_2,
        ): Boolean {
            if (drain.e) {
                queue.clear()
                disposable!!.dispose()
                return true
            }
            if (done) {
                val error = drain.g
                if (error != null) {
                    // Pending items are discarded, so onError is never preceded by more onNext
                    // calls from this drain.
                    queue.clear()
                    disposable?.dispose()
                    observer.onError(error)
                    return true
                }
                if (empty) {
                    disposable?.dispose()
                    observer.onComplete()
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun newListBuilder(): kotlin.collections.builders.c_2<*> = kotlin.collections.builders.c_2<Any?>(10)

        // Returns true at the first parameter position where exactly one side maps to i_2. It is
        // false when the descriptors are not of the f_2 and t_2 kinds.
        @JvmStatic
        fun hasIncompatibleParameterBoxing(
            superDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.b_2,
            subDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.b_2,
        ): Boolean {
            if (subDescriptor is kotlin.reflect.jvm.internal.impl.load.java.descriptors.f_2 && superDescriptor is t_2) {
                subDescriptor.x().size
                superDescriptor.x().size
                val subValueParameters = subDescriptor.a_6().x()
                val superValueParameters = superDescriptor.a_6().x()
                for (pair in kotlin.collections.v_2.B1(subValueParameters, superValueParameters) as ArrayList<*>) {
                    val parameters = pair as kotlin.k_2
                    val subParameter = parameters.a as t0
                    val superParameter = parameters.b as t0
                    val subIsPrimitive = getMappedRemoveParameterType(subDescriptor as t_2, subParameter) is
                        kotlin.reflect.jvm.internal.impl.load.kotlin.i_2
                    if (subIsPrimitive != (getMappedRemoveParameterType(superDescriptor, superParameter) is
                            kotlin.reflect.jvm.internal.impl.load.kotlin.i_2)
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        // Queue-drain loop: missed counts the drain requests signalled through drain.b. The loop
        // exits only once it has subtracted everything it has handled and the counter reaches 0.
        // If more work arrived in the meantime, it loops again and does not drop it.
        @JvmStatic
        fun drainLoop(
            queue: io.reactivex.internal.functions.g_2,
            observer: io.reactivex.observers.c_2,
            disposable: io.reactivex.disposables.b_2?,
            drain: io.reactivex.internal.observers.n_2,
        ) {
            var missed = 1
            while (!checkTerminated(drain.f, queue.isEmpty(), observer, queue, disposable, drain)) {
                while (true) {
                    // done has to be read before poll. A done flag seen together with an empty
                    // poll then means no item can still arrive.
                    val done = drain.f
                    val value = queue.poll()
                    val empty = value == null
                    if (checkTerminated(done, empty, observer, queue, disposable, drain)) return

                    if (empty) {
                        // An empty poll does not end the drain by itself. If another request came
                        // in after the last check, addAndGet leaves a non-zero count and the queue
                        // is polled again.
                        missed = drain.b.addAndGet(-missed)
                        if (missed == 0) return
                        break
                    }
                    drain.g0(observer, value)
                }
            }
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): kotlin.enums.b_2<E> = kotlin.enums.b_2(entries)

        // Returns null when the n_2.r annotation is missing, its first value is not a v_2, or the
        // string fails the f_2.f check.
        @JvmStatic
        fun getJvmNameFromAnnotation(type: y): kotlin.reflect.jvm.internal.impl.name.f_2? {
            val jvmNameAnnotation = type.annotations.j(n_2.r) ?: return null
            val value = kotlin.collections.v_2.l1(jvmNameAnnotation.a().values)
            val stringValue = value as? kotlin.reflect.jvm.internal.impl.resolve.constants.v_2
            if (stringValue != null) {
                var nameString = stringValue.a as String?
                if (nameString != null) {
                    if (!kotlin.reflect.jvm.internal.impl.name.f_2.f(nameString)) {
                        nameString = null
                    }
                    if (nameString != null) {
                        return kotlin.reflect.jvm.internal.impl.name.f_2.e(nameString)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun loadClassMetadata(
            finder: com.huawei.agconnect.config.impl.e,
            classId: kotlin.reflect.jvm.internal.impl.name.b_2,
            jvmMetadataVersion: kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.g_2,
        ): kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b_2? {
            // Null when the finder has no result for classId.
            val result = finder.L(classId, jvmMetadataVersion)
            return if (result != null) {
                result.b as kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b_2?
            } else {
                null
            }
        }

        // Puts the number first and the currency symbol after it. With a German default language
        // the result is "1.234,50 €" for 1234.5. Other languages use their own separators. EUR and
        // USD become symbols, and any other code is printed as is. A null amount.amount throws.
        @JvmStatic
        fun formatAmount(amount: Amount): String =
            String.format(
                "%1\$s %2\$s",
                if (Locale.GERMAN.language == Locale.getDefault().language) {
                    DecimalFormat("###,###,##0.00", DecimalFormatSymbols(Locale.getDefault()).apply { this.groupingSeparator = '.'; this.decimalSeparator = ',' }).format(amount.amount!!.toDouble())
                } else {
                    DecimalFormat("###,###,##0.00").format(amount.amount!!.toDouble())
                },
                when (amount.currencyCode) {
                    "EUR" -> "\u20ac"
                    "USD" -> "$"
                    else -> amount.currencyCode
                },
            )
    }
}
