// Stand-in for Tink's AesEaxKey under an invented name.
package eax

class EaxKey
