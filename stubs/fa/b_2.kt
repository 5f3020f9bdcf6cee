// Stand-in for Firebase components' event Publisher (R8 short name fa.b_2; Firebase is not served here).
package fa

interface b_2
