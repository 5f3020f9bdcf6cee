// Stand-in for a library's Entry (model.Entry) whose library the code does not tell: the details with
// their primary and secondary keys.
package model

class Entry(@JvmField val details: Details) {
    class Details(@JvmField val primaryKey: Any?, @JvmField val secondaryKey: Any?)
}
