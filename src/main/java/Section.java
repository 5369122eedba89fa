/**
 * 数据段。DataTables 只有静态成员，所以这里没有要实现的方法。
 */
public interface Section {
}
