/*
 * Builds sample recipients: fixture returns one with an address and an IBAN set, and fixtureMap
 * returns a mutable map from a one-character key to recipient lists.
 */
package at.melnemex.mbanking.models

 fun OrderRecipient.Companion.fixture() = OrderRecipient().apply {
    recipientAddress = "2343245"
    recipientIBAN = "AT 1233 2344 3245 23453"
}

/**
 * Keys follow the first character of each address, and "#" holds the address that starts with a
 * digit. mutableMapOf keeps the insertion order "#", "A", "C", with no "B" entry. Each call builds
 * new objects.
 */
fun OrderRecipient.Companion.fixtureMap() = mutableMapOf<String, List<OrderRecipient>>().apply {
    put(
        "#", mutableListOf(
            OrderRecipient().apply {
                recipientAddress = "2343245"
                recipientIBAN = "AT 1233 2344 3245 23453"
            }
        )
    )
    put(
        "A", mutableListOf(
            OrderRecipient().apply {
                recipientAddress = "A Test 1"
                recipientIBAN = "AT 1233 2344 3245 23453"
            },
            OrderRecipient().apply {
                recipientAddress = "A Test 2"
                recipientIBAN = "AT 1233 2344 3245 23453"
            },
            OrderRecipient().apply {
                recipientAddress = "A Test 3"
                recipientIBAN = "AT 1233 2344 3245 23453"
            }
        )
    )

    put(
        "C", mutableListOf(
            OrderRecipient().apply {
                recipientAddress = "C Test 1"
                recipientIBAN = "AT 1233 2344 3245 23453"
            },
            OrderRecipient().apply {
                recipientAddress = "C Test 2"
                recipientIBAN = "AT 1233 2344 3245 23453"
            }
        )
    )
}
